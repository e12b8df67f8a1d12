// Stand-in for a static int of the Android support library, which the app reads and does not use.
package b.i.b;

public class b_2 {
    public static int b;
}
