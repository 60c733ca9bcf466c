// Stand-in for Realm's RealmConfiguration (shrunk member names): the name of an in-memory Realm and its module.
package io.realm;

public class RealmConfiguration {
    final String name;
    final Object module;
    final boolean deleteIfMigrationNeeded;

    RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.module = builder.module;
        this.deleteIfMigrationNeeded = builder.deleteIfMigrationNeeded;
    }

    /** getRealmFileName(). */
    public String k() {
        return name;
    }

    public static class Builder {
        String name = "default.realm";
        Object module;
        boolean deleteIfMigrationNeeded;

        /** name(String). */
        public Builder g(String name) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = name;
            return this;
        }

        /** modules(Object). */
        public Builder f(Object module) {
            if (module == null) {
                throw new IllegalArgumentException("A non-null module must be provided");
            }
            this.module = module;
            return this;
        }

        /** deleteRealmIfMigrationNeeded(). */
        public Builder d() {
            this.deleteIfMigrationNeeded = true;
            return this;
        }

        /** build(). */
        public RealmConfiguration b() {
            return new RealmConfiguration(this);
        }
    }
}
