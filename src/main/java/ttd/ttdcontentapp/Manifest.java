/*
 * Holds one permission-name string constant in a nested permission class.
 */
package ttd.ttdcontentapp;

public final class Manifest
{
    public static final class permission
    {
        public static final String MAPS_RECEIVE = "your.package.name.permission.MAPS_RECEIVE";
    }
}
