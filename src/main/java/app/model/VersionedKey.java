/*
 * Mutable key that pairs a string with an int version and compares by value, so it can serve as a
 * hash key; key must be non-null for equals and hashCode.
 */
package app.model;

public final class VersionedKey {

    public String key;
    public int version;

    @Override
    public final boolean equals(Object o) {

        if (this == o) {

            return true;
        }

        if (!(o instanceof VersionedKey)) {

            return false;
        }

        VersionedKey other = (VersionedKey) o;

        if (version != other.version) {

            return false;
        }

        return key.equals(other.key);
    }

    @Override
    public final int hashCode() {

        // Example: key "a" (hash 97) with version 2 gives 97 * 31 + 2 = 3009.
        return key.hashCode() * 31 + Integer.hashCode(version);
    }
}
