// Stand-in for the ads SDK's full-screen content callback binder.
package t2;

public final class s_2 {
    public final n2.r_2 a;

    public s_2(n2.r_2 callback) {
        this.a = callback;
    }
}
