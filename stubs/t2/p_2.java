// Stand-in for the ads SDK's client singleton; b is its client factory.
package t2;

public final class p_2 {
    public static final p_2 f = new p_2();
    public final n_2 b = new n_2();
}
