/*
 * Stand-in for kotlin-reflect's metadata BinaryVersion, the base of app.version.Version: a version
 * made of numbers. (The current kotlin-reflect's one has an abstract member Version does not implement.)
 */
package versioning;

public class BaseVersion {
    private final int[] numbers;

    public BaseVersion(int... numbers) {
        this.numbers = numbers;
    }
}
