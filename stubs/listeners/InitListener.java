// Stand-in for the ads SDK's initialization-complete listener the app registers.
package listeners;

public final class InitListener {
    public void onInitializationComplete() {
    }
}
