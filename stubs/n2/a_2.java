// Stand-in for the ads SDK's AdListener: b load failed, f clicked, q impression.
package n2;

public abstract class a_2 {
    public abstract void b(i_2 error);

    public abstract void f();

    public abstract void q();
}
