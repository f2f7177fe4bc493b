package storage;

/** Stand-in for the measurement storage provider (type only). */
public interface StorageProvider {
}
