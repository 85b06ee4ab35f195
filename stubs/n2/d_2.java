// Stand-in for the ads SDK's AdRequest.
package n2;

public final class d_2 {
    public d_2(j0.z_2 builder) {
    }
}
