// Stands in for the B4A runtime class Colors, written from this project's calls.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Black = 0xFF000000;
}
