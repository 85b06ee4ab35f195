// Stand-in for the ads SDK's LoadAdError; c is the message.
package n2;

public final class i_2 {
    public final Object c;

    public i_2(String message) {
        this.c = message;
    }
}
