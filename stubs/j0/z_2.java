// Stand-in for the ads SDK's AdRequest.Builder; the app sets nothing on it.
package j0;

public final class z_2 {
}
