// Stand-in for the ads SDK's AdListener binder.
package t2;

public final class S0_2 {
    public final n2.a_2 a;

    public S0_2(n2.a_2 listener) {
        this.a = listener;
    }
}
