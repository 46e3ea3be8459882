/*
 * create returns a Box whose factory field already holds a new Factory, so one call gives both
 * objects.
 */
package app.ad;

public final class Factory {

    public static Box create()
    {
        Box box = new Box();
        box.factory = new Factory();

        return box;
    }

    public static final class Box
    {
        public Factory factory;
    }
}
