// Stands in for the B4A runtime class File, written from this project's calls.
package anywheresoftware.b4a.objects.streams;

public class File {
    /** The marker that names the app's assets as a folder. */
    public static String getDirAssets() {
        return "AssetsDir";
    }
}
