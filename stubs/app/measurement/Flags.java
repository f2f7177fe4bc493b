package app.measurement;

/** Stand-in for the measurement config flags read through ConfigCache: a name and a default. */
public final class Flags {
    public static final Flags intFlag = new Flags("intFlag", 0);
    public static final Flags inlineTaskSetup = new Flags("inlineTaskSetup", false);
    public static final Flags booleanFlag = new Flags("booleanFlag", false);
    public static final Flags stringFlag = new Flags("stringFlag", "");
    public static final Flags longFlag = new Flags("longFlag", 0L);
    public static final Flags doubleFlag = new Flags("doubleFlag", 0.0);
    public final String name;
    public final Object defaultValue;

    public Flags(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
