// Stand-in for the ads SDK's client factory; the stand-in builds its binders in place.
package t2;

public final class n_2 {
}
