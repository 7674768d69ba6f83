// Stand-in for the asset entry class of an outside library; a is the asset's name.
package ge;

public class g_2 {
    public final String a;

    public g_2(String a) {
        this.a = a;
    }
}
