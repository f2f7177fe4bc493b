package n1;

/** Stand-in for datatransport's EventStoreConfig: `a` the largest database in bytes, `e` the largest inline payload. */
public final class a_2 {
    public static final a_2 f = new a_2(10485760L, 81920);
    public final long a;
    public final int e;

    public a_2(long maxStorageSize, int maxBlobSize) {
        this.a = maxStorageSize;
        this.e = maxBlobSize;
    }
}
