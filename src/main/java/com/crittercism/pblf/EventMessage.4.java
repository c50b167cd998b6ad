/*
 * Defines two message types inside EventMessage: AttributeMap, whose field 1 maps String keys to
 * ValueField values, and AttributeMapListWrapper, whose field 1 repeats AttributeMap items. Each
 * type parses itself in a stream constructor that reads tags until tag 0. It writes itself with
 * n() and reports its size with j(), caching that size and its hash in base-class fields. Each
 * Builder gathers data, and h() or d() turns it into a message that takes over the builder's
 * container object; a flag (entries.a or bit 1 of bitField0) then tells the builder to take a
 * fresh container before its next edit. Parsing into a builder through F_2 keeps whatever was read
 * before an error.
 */
package com.crittercism.pblf;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class EventMessage {
    /**
     * Static state shared by the message classes below. getDescriptor(), g() and the R()/S()
     * overrides reach these fields through EventMessage getters such as
     * getAttributeMapDescriptor(), not by reading the fields directly.
     */
    public static l.g fileDescriptor;
    public static final l.a valueFieldDescriptor;
    public static final u.f valueFieldAccessorTable;
    public static final l.a numberSetWrapperDescriptor;
    public static final u.f numberSetWrapperAccessorTable;
    public static final l.a uuidWrapperDescriptor;
    public static final l.a attributeListDescriptor;
    public static final l.a numberListWrapperDescriptor;
    public static final u.f numberListWrapperAccessorTable;
    public static final l.a eventAttributesDescriptor;
    public static final l.a stringSetWrapperDescriptor;
    public static final u.f stringSetWrapperAccessorTable;
    public static final l.a stringListWrapperDescriptor;
    public static final u.f stringListWrapperAccessorTable;
    public static final l.a eventMessageDescriptor;
    public static final u.f eventMessageAccessorTable;
    public static final l.a attributeMapListWrapperDescriptor;
    public static final u.f attributeMapListWrapperAccessorTable;
    public static final l.a attributeMapDescriptor;
    public static final u.f attributeMapAccessorTable;
    public static final l.a attributeMapEntryDescriptor;

    /**
     * A message with one map field, number 1, from String keys to ValueField values. Its entries
     * field stays null until a parse or a build stores a container, so reads go through
     * internalGetEntries().
     */
    public static final class AttributeMap extends u implements AttributeMapOrBuilder {
        public static final AttributeMap DEFAULT_INSTANCE = new AttributeMap();
        /**
         * Shared parser instance; c() only runs the stream constructor, and the byte argument
         * picks that overload.
         */
        public static final t.b<AttributeMap> PARSER = new com.crittercism.pblf.d() {
            @Override
            public final Object c(com.crittercism.pblf.i input, r extensionRegistry) throws w {
                return new AttributeMap(input, extensionRegistry, (byte) 0);
            }
        };
        /**
         * Holds -1 until q() first runs and stores 1. No code in this class stores 0, so q()
         * reports true.
         */
        public byte memoizedIsInitialized = -1;
        public ad<String, ValueField> entries;

        /**
         * Delegates to the two-argument stream constructor; the byte value is never read.
         */
        public AttributeMap(com.crittercism.pblf.i input, r extensionRegistry, byte ignored) throws w {
            this(input, extensionRegistry);
        }

        /**
         * Static access to the raw field for Builder.h(); this can return null, unlike
         * entriesOf().
         */
        public static ad getEntriesField(AttributeMap map) {
            return map.entries;
        }

        /**
         * Lets Builder.h() place its own container into a freshly made message, and returns the
         * value it stored.
         */
        public static ad setEntriesField(AttributeMap map, ad entries) {
            map.entries = entries;
            return entries;
        }

        /**
         * Goes through internalGetEntries(), so Builder.mergeFrom gets ad.b(defaultEntry) in place
         * of a null field.
         */
        public static ad entriesOf(AttributeMap map) {
            return map.internalGetEntries();
        }

        public static t.b getParser() {
            return PARSER;
        }

        /**
         * Returns f_3, which the stream constructor fills from unknownFieldsBuilder on both its
         * normal and failing paths.
         */
        public static ax unknownFieldsOf(AttributeMap map) {
            return map.f_3;
        }

        public static AttributeMap getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final l.a getDescriptor() {
            return EventMessage.getAttributeMapDescriptor();
        }

        /**
         * DEFAULT_INSTANCE.b() takes its identity branch, so this returns a new Builder with
         * nothing merged in.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.b();
        }

        public static t.b<AttributeMap> parser() {
            return PARSER;
        }

        /**
         * Calls c on the shared accessor table with this class and its Builder class on every
         * call; the result is not stored here.
         */
        @Override
        public final u.f R() {
            return EventMessage.getAttributeMapAccessorTable().c(AttributeMap.class, Builder.class);
        }

        /**
         * Only map field number 1 exists. Any other number, for example 2, throws RuntimeException
         * with the text "Invalid map field number: 2".
         */
        @Override
        public final ad S(int number) {
            if (number != 1) {
                throw new RuntimeException("Invalid map field number: " + number);
            }
            return internalGetEntries();
        }

        /**
         * Creates a Builder tied to the given parent, through the byte-tagged constructor.
         */
        @Override
        public final af.a T(u.b parent) {
            return new Builder(parent, (byte) 0);
        }

        /**
         * A null field means no container was ever stored, as in DEFAULT_INSTANCE or a parse that
         * met no tag 10. In that case ad.b(defaultEntry) is returned instead of null.
         */
        public final ad<String, ValueField> internalGetEntries() {
            ad<String, ValueField> current = entries;
            return current == null ? ad.b(AttributeMap.EntryDefaults.defaultEntry) : current;
        }

        @Override
        public final t.b<AttributeMap> e() {
            return PARSER;
        }

        @Override
        public final AttributeMap a_5() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The equal variable never changes, so the result depends only on the entries comparison
         * and the f_3 comparison. Objects that are not an AttributeMap are passed to super.equals.
         */
        @Override
        public final boolean equals(Object o) {
            boolean equal = true;
            if (o == this) {
                return true;
            }
            if (!(o instanceof AttributeMap)) {
                return super.equals(o);
            }
            AttributeMap other = (AttributeMap) o;
            return !internalGetEntries().equals(other.internalGetEntries()) || !f_3.equals(other.f_3) ? false : equal;
        }

        @Override
        public final Builder o() {
            return newBuilder();
        }

        @Override
        public final int hashCode() {
            // a_4 caches the hash, and 0 means it has not been computed yet. A hash that really
            // comes out as 0 is therefore recomputed on every call.
            int hash = this.a_4;
            if (hash != 0) {
                return hash;
            }
            // Example with descriptor hash D: an empty map gives (D + 779) * 29 + hash(f_3). A
            // non-empty map gives ((D + 779) * 37 + 1) * 53 + hash(entries), and that result is
            // then multiplied by 29 and added to hash(f_3).
            int result = getDescriptor().hashCode() + 779;
            return this.a_4 = (!internalGetEntries().e().isEmpty()
                    ? (result * 37 + 1) * 53 + internalGetEntries().hashCode()
                    : result) * 29 + f_3.hashCode();
        }

        @Override
        public final int j() {
            // Any value other than -1 in e_3 is taken as the cached size and returned unchanged.
            int size = this.e_3;
            if (size != -1) {
                return size;
            }
            int total = 0;
            // Each entry is rebuilt as a standalone message from defaultEntry.B() with its key set
            // through H and its value through J. The size of that message is counted under field
            // 1, so the cost of this loop grows with the number of entries.
            for (Map.Entry entry : internalGetEntries().e().entrySet()) {
                total += com.crittercism.pblf.j.N(1,
                        ((ab.a) ((ab.a) AttributeMap.EntryDefaults.defaultEntry.B()).H(entry.getKey())).J(entry.getValue()).d());
            }
            // Adds the size of f_3 and stores the total in e_3. These are the same two parts that
            // n() writes, in the same order.
            return this.e_3 = total + f_3.j();
        }

        @Override
        public final Builder b() {
            // The default instance gets a blank builder directly. Any other message is copied in
            // through mergeFrom.
            if (this == DEFAULT_INSTANCE) {
                return new Builder((byte) 0);
            }
            return new Builder((byte) 0).mergeFrom(this);
        }

        @Override
        public final ax k() {
            return f_3;
        }

        @Override
        public final void n(com.crittercism.pblf.j output) throws IOException {
            // Entries are written under field 1 using the same defaultEntry template that j()
            // sizes with, and f_3 follows them.
            u.I(output, internalGetEntries(), AttributeMap.EntryDefaults.defaultEntry, 1);
            f_3.n(output);
        }

        @Override
        public final boolean q() {
            byte initialized = memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            // No field of this message is checked before 1 is stored.
            memoizedIsInitialized = 1;
            return true;
        }

        public AttributeMap(u.a builder, byte ignored) {
            this(builder);
        }

        @Override
        public final ag a() {
            return a_5();
        }

        /**
         * Builder path: the base constructor receives the builder, and Builder.h() sets entries
         * afterwards.
         */
        public AttributeMap(u.a<?> builder) {
            super(builder);
        }

        /**
         * Leaves entries null; DEFAULT_INSTANCE is created this way.
         */
        private AttributeMap() {}

        public AttributeMap(com.crittercism.pblf.i input, r extensionRegistry) throws w {
            this();
            // A null registry fails at once with NullPointerException, before any byte is read.
            Objects.requireNonNull(extensionRegistry);
            ax.a unknownFieldsBuilder = ax.r();
            int done = 0;
            // Bit 1 records that entries already holds the container made for this parse. The
            // first tag 10 creates the container, and later tags add to it.
            int mutableBits = 0;
            while (done == 0) {
                try {
                    try {
                        int tag = input.a();
                        // Tag 0 and a tag that O declines both fall through to done = 1, which
                        // ends the loop.
                        if (tag != 0) {
                            // field 1, length-delimited map entry
                            if (tag == 10) {
                                if ((mutableBits & 1) != 1) {
                                    entries = ad.g(AttributeMap.EntryDefaults.defaultEntry);
                                    mutableBits |= 1;
                                }
                                ab entry = input.c(AttributeMap.EntryDefaults.defaultEntry.e(), extensionRegistry);
                                ((Map) entries.h()).put(entry.f_3, entry.g);
                                continue;
                            }
                            // Any tag other than 10 is passed to O together with
                            // unknownFieldsBuilder. A true result continues the loop.
                            if (O(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (w exception) {
                        // The half-built message travels with the exception as exception.a.
                        // Builder.F_2 reads it back so that data read before the error is kept.
                        exception.a = this;
                        throw exception;
                    } catch (IOException e) {
                        // An IOException is wrapped in w and gets the same attachment, so callers
                        // handle only one exception type.
                        w exception = new w(e);
                        exception.a = this;
                        throw exception;
                    }
                } catch (Throwable e) {
                    // Even on failure, f_3 is set and V() runs before the rethrow. The message
                    // attached to the exception therefore has its unknown fields in place.
                    f_3 = unknownFieldsBuilder.y();
                    V();
                    throw e;
                }
            }
            // The normal end runs the same two closing steps as the failing path.
            f_3 = unknownFieldsBuilder.y();
            V();
        }

        /**
         * Always false; both Builder constructors call this but ignore the result.
         */
        public static boolean alwaysUseFieldBuilders() {
            return false;
        }

        /**
         * Holds its own entries reference, which h() hands to the built message. The a flag on
         * that object decides whether the next edit here first replaces entries with entries.i().
         */
        public static final class Builder extends u.a implements AttributeMapOrBuilder {
            public ad<String, ValueField> entries;

            public Builder(byte ignored) {
                this();
            }

            @Override
            public final u.f S() {
                return EventMessage.getAttributeMapAccessorTable().c(AttributeMap.class, Builder.class);
            }

            @Override
            public final ad T(int number) {
                // Same field-number rule as AttributeMap.S, used for reads.
                if (number != 1) {
                    throw new RuntimeException("Invalid map field number: " + number);
                }
                return internalGetEntries();
            }

            @Override
            public final ad U(int number) {
                // Same field-number rule, but it returns the container prepared for editing by
                // internalGetMutableEntries().
                if (number != 1) {
                    throw new RuntimeException("Invalid map field number: " + number);
                }
                return internalGetMutableEntries();
            }

            /**
             * This override and the similar ones below only forward between the base-class method
             * names and the typed overloads, so each one returns this Builder.
             */
            @Override
            public final u.a V_2(ax unknownFields) {
                return G(unknownFields);
            }

            @Override
            public final u.a W_2(l.f field, Object value) {
                return K(field, value);
            }

            @Override
            public final Builder J_2(l.f field, Object value) {
                return (Builder) super.J_2(field, value);
            }

            @Override
            public final AttributeMap d() {
                // h() builds the message, and q() then checks it. A false result throws whatever
                // b.a.y(map) returns, but q() here only fails if memoizedIsInitialized is 0.
                AttributeMap map = h();
                if (!map.q()) {
                    throw com.crittercism.pblf.b.a.y(map);
                }
                return map;
            }

            @Override
            public final af a_5() {
                return getDefaultInstanceForType();
            }

            @Override
            public final AttributeMap h() {
                AttributeMap map = new AttributeMap(this, (byte) 0);
                // The message receives this builder's own entries object, or ad.b(defaultEntry)
                // when the builder's field is null.
                AttributeMap.setEntriesField(map, internalGetEntries());
                // Clearing a on the shared object makes internalGetMutableEntries() swap in
                // entries.i() before this builder's next edit.
                AttributeMap.getEntriesField(map).a = false;
                // N() runs only after the new message has its entries.
                N();
                return map;
            }

            public final ad<String, ValueField> internalGetEntries() {
                ad<String, ValueField> current = entries;
                // Same null fallback as AttributeMap.internalGetEntries(), for reads that must not
                // create a container.
                return current == null ? ad.b(AttributeMap.EntryDefaults.defaultEntry) : current;
            }

            @Override
            public final Builder C_2() {
                return (Builder) super.C_2();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return C_2();
            }

            public final ad<String, ValueField> internalGetMutableEntries() {
                // P() runs on every call, before the container is created or swapped.
                P();
                if (entries == null) {
                    entries = ad.g(AttributeMap.EntryDefaults.defaultEntry);
                }
                // A container whose a flag is false, such as one just handed out by h(), is
                // replaced with entries.i() before it is returned for editing.
                if (!entries.a) {
                    entries = entries.i();
                }
                return entries;
            }

            public final AttributeMap getDefaultInstanceForType() {
                return AttributeMap.getDefaultInstance();
            }

            public final Builder mergeFrom(AttributeMap map) {
                // The default instance is skipped by an identity check alone. A different empty
                // AttributeMap still goes through the merge steps.
                if (map == AttributeMap.getDefaultInstance()) {
                    return this;
                }
                // The other message's entries are passed through f to this builder's editable
                // container. Its f_3 is then merged through G, and P() follows.
                internalGetMutableEntries().f(AttributeMap.entriesOf(map));
                G(AttributeMap.unknownFieldsOf(map));
                P();
                return this;
            }

            @Override
            public final l.a g() {
                return EventMessage.getAttributeMapDescriptor();
            }

            @Override
            public final Builder D_2(af other) {
                // An AttributeMap takes the typed merge; any other message type goes to super.D_2.
                if (other instanceof AttributeMap) {
                    return mergeFrom((AttributeMap) other);
                }
                super.D_2(other);
                return this;
            }

            @Override
            public final Builder F_2(com.crittercism.pblf.i input, r extensionRegistry) throws IOException {
                AttributeMap unfinished = null;
                AttributeMap parsed;
                try {
                    try {
                        // A successful parse is merged through mergeFrom below, but only after the
                        // parse has finished.
                        parsed = (AttributeMap) AttributeMap.getParser().c(input, extensionRegistry);
                    } catch (w exception) {
                        // On a w error, the partial message that the stream constructor attached
                        // is recovered and merged in the catch below. After that, whatever
                        // exception.a() returns is thrown, so entries read before the failure stay
                        // in this builder.
                        unfinished = (AttributeMap) exception.a;
                        throw exception.a();
                    }
                } catch (Throwable e) {
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw e;
                }
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            }

            @Override
            public final Builder G(ax unknownFields) {
                return (Builder) super.V_2(unknownFields);
            }

            @Override
            public final Builder K(l.f field, Object value) {
                return (Builder) super.W_2(field, value);
            }

            @Override
            public final Builder X_2(ax unknownFields) {
                return (Builder) super.H(unknownFields);
            }

            @Override
            public final af.a p0(ax unknownFields) {
                return X_2(unknownFields);
            }

            @Override
            public final af.a s(af other) {
                return D_2(other);
            }

            @Override
            public final ag.a u0(com.crittercism.pblf.i input, r extensionRegistry) throws IOException {
                return F_2(input, extensionRegistry);
            }

            @Override
            public final com.crittercism.pblf.c.a v_3() {
                return C_2();
            }

            @Override
            public final com.crittercism.pblf.c.a x_3(com.crittercism.pblf.i input, r extensionRegistry) throws IOException {
                return F_2(input, extensionRegistry);
            }

            @Override
            public final af.a x0(l.f field, Object value) {
                return J_2(field, value);
            }

            public Builder(u.b parent, byte ignored) {
                this(parent);
            }

            private Builder() {
                // Calls alwaysUseFieldBuilders() but ignores its false result, so nothing extra is
                // set up.
                AttributeMap.alwaysUseFieldBuilders();
            }

            public Builder(u.b parent) {
                super(parent);
                AttributeMap.alwaysUseFieldBuilders();
            }
        }

        public static final class EntryDefaults {
            /**
             * Template used by every map operation in this class: parsing, sizing, writing and the
             * fallback for a null field. Its key is typed STRING, and its value is typed MESSAGE
             * with ValueField's default instance.
             */
            public static final ab<String, ValueField> defaultEntry = ab.C(EventMessage.getAttributeDescriptor(), bb.a.STRING, "", bb.a.MESSAGE,
                    ValueField.getDefaultInstance());
        }
    }

    /**
     * Shared by AttributeMap and its Builder, and adds no members to ai.
     */
    public interface AttributeMapOrBuilder extends ai {}

    /**
     * A message with one repeated field, number 1, holding AttributeMap items in the order they
     * were read or merged.
     */
    public static final class AttributeMapListWrapper extends u implements AttributeMapListWrapperOrBuilder {
        public static final AttributeMapListWrapper DEFAULT_INSTANCE = new AttributeMapListWrapper();
        public static final t.b<AttributeMapListWrapper> PARSER = new com.crittercism.pblf.d() {
            @Override
            public final Object c(com.crittercism.pblf.i input, r extensionRegistry) throws w {
                return new AttributeMapListWrapper(input, extensionRegistry, (byte) 0);
            }
        };
        public byte memoizedIsInitialized = -1;
        /**
         * The private constructor sets this to Collections.emptyList(). The stream constructor
         * replaces it only after a tag-10 item arrives.
         */
        public List<AttributeMap> wrappers_;

        public AttributeMapListWrapper(com.crittercism.pblf.i input, r extensionRegistry, byte ignored) throws w {
            this(input, extensionRegistry);
        }

        public static List getWrappersField(AttributeMapListWrapper wrapper) {
            return wrapper.wrappers_;
        }

        /**
         * Lets Builder.h() place its list into a new message, and returns the list it stored.
         */
        public static List setWrappersField(AttributeMapListWrapper wrapper, List wrappers) {
            wrapper.wrappers_ = wrappers;
            return wrappers;
        }

        public static ax unknownFieldsOf(AttributeMapListWrapper wrapper) {
            return wrapper.f_3;
        }

        public static t.b getParser() {
            return PARSER;
        }

        public static AttributeMapListWrapper getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final l.a getDescriptor() {
            return EventMessage.getAttributeMapListWrapperDescriptor();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.b();
        }

        /**
         * Merges prototype into an empty builder. A default-instance prototype is skipped by
         * mergeFrom's identity check.
         */
        public static Builder newBuilder(AttributeMapListWrapper prototype) {
            return DEFAULT_INSTANCE.b().mergeFrom(prototype);
        }

        public static t.b<AttributeMapListWrapper> parser() {
            return PARSER;
        }

        @Override
        public final u.f R() {
            return EventMessage.getAttributeMapListWrapperAccessorTable().c(AttributeMapListWrapper.class, Builder.class);
        }

        @Override
        public final af.a T(u.b parent) {
            return new Builder(parent, (byte) 0);
        }

        @Override
        public final AttributeMapListWrapper a_5() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final t.b<AttributeMapListWrapper> e() {
            return PARSER;
        }

        @Override
        public final boolean equals(Object o) {
            boolean equal = true;
            if (o == this) {
                return true;
            }
            if (!(o instanceof AttributeMapListWrapper)) {
                return super.equals(o);
            }
            AttributeMapListWrapper other = (AttributeMapListWrapper) o;
            // List equality compares elements in order, so the same maps in a different order make
            // the messages unequal.
            return !getWrapperList().equals(other.getWrapperList()) || !f_3.equals(other.f_3) ? false : equal;
        }

        public final int getWrapperCount() {
            return wrappers_.size();
        }

        public final List<AttributeMap> getWrapperList() {
            return wrappers_;
        }

        @Override
        public final int hashCode() {
            int hash = this.a_4;
            if (hash != 0) {
                return hash;
            }
            int result = getDescriptor().hashCode() + 779;
            // Example with descriptor hash D: with no items the list is left out, giving (D + 779)
            // * 29 + hash(f_3). With one or more items the result is ((D + 779) * 37 + 1) * 53 +
            // hash(list), and that result is then multiplied by 29 and added to hash(f_3).
            return this.a_4 = (getWrapperCount() > 0
                    ? (result * 37 + 1) * 53 + getWrapperList().hashCode()
                    : result) * 29 + f_3.hashCode();
        }

        @Override
        public final int j() {
            // Any value other than -1 in e_3 is returned as the cached size.
            int size = this.e_3;
            if (size != -1) {
                return size;
            }
            int total = 0;
            for (int index = 0; index < wrappers_.size(); index++) {
                // Each item is sized as field 1. The loop walks the same list, in the same order,
                // that n() writes.
                total += com.crittercism.pblf.j.N(1, wrappers_.get(index));
            }
            return this.e_3 = total + f_3.j();
        }

        @Override
        public final Builder o() {
            return newBuilder();
        }

        @Override
        public final ax k() {
            return f_3;
        }

        @Override
        public final Builder b() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder((byte) 0);
            }
            return new Builder((byte) 0).mergeFrom(this);
        }

        @Override
        public final void n(com.crittercism.pblf.j output) throws IOException {
            // Items are written in list order under field 1 through output.m, and f_3 follows
            // them.
            for (int index = 0; index < wrappers_.size(); index++) {
                output.m(1, wrappers_.get(index));
            }
            f_3.n(output);
        }

        @Override
        public final boolean q() {
            byte initialized = memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            // No item in the list is checked before 1 is stored.
            memoizedIsInitialized = 1;
            return true;
        }

        public AttributeMapListWrapper(u.a builder, byte ignored) {
            this(builder);
        }

        @Override
        public final ag a() {
            return a_5();
        }

        public AttributeMapListWrapper(u.a<?> builder) {
            super(builder);
        }

        private AttributeMapListWrapper() {
            // Starts from the shared empty list, which the stream constructor never adds to.
            wrappers_ = Collections.emptyList();
        }

        public AttributeMapListWrapper(com.crittercism.pblf.i input, r extensionRegistry) throws w {
            this();
            Objects.requireNonNull(extensionRegistry);
            ax.a unknownFieldsBuilder = ax.r();
            int done = 0;
            int mutableBits = 0;
            while (done == 0) {
                try {
                    try {
                        int tag = input.a();
                        if (tag != 0) {
                            // field 1, length-delimited AttributeMap
                            if (tag == 10) {
                                // The first item replaces the shared empty list with a new
                                // ArrayList. Later items are appended to that same ArrayList.
                                if ((mutableBits & 1) != 1) {
                                    wrappers_ = new ArrayList<>();
                                    mutableBits |= 1;
                                }
                                // Each nested item is read with AttributeMap's own parser. A
                                // nested error leaves through the same catch blocks, with this
                                // outer message attached.
                                wrappers_.add(input.c(AttributeMap.parser(), extensionRegistry));
                                continue;
                            }
                            if (O(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (w exception) {
                        exception.a = this;
                        throw exception;
                    } catch (IOException e) {
                        w exception = new w(e);
                        exception.a = this;
                        throw exception;
                    }
                } catch (Throwable e) {
                    // On failure, a list that was created is still made unmodifiable before the
                    // message travels with the exception.
                    if ((mutableBits & 1) == 1) {
                        wrappers_ = Collections.unmodifiableList(wrappers_);
                    }
                    f_3 = unknownFieldsBuilder.y();
                    V();
                    throw e;
                }
            }
            // Only a list this constructor created is wrapped. Otherwise wrappers_ stays the
            // shared empty list.
            if ((mutableBits & 1) == 1) {
                wrappers_ = Collections.unmodifiableList(wrappers_);
            }
            f_3 = unknownFieldsBuilder.y();
            V();
        }

        public static boolean alwaysUseFieldBuilders() {
            return false;
        }

        /**
         * Always false, so mergeFrom leaves wrappersBuilder_ null after it drops the field
         * builder.
         */
        public static boolean alwaysUseFieldBuildersOnMerge() {
            return false;
        }

        /**
         * Keeps its items in wrappers_ until getWrappersFieldBuilder() first runs, and in
         * wrappersBuilder_ after that. Bit 1 of bitField0 means wrappers_ is an ArrayList that
         * this builder made and may edit.
         */
        public static final class Builder extends u.a implements AttributeMapListWrapperOrBuilder {
            public int bitField0;
            public ao<AttributeMap, AttributeMap.Builder, AttributeMapOrBuilder> wrappersBuilder_;
            public List<AttributeMap> wrappers_ = Collections.emptyList();

            public Builder(byte ignored) {
                this();
            }

            @Override
            public final u.f S() {
                return EventMessage.getAttributeMapListWrapperAccessorTable().c(AttributeMapListWrapper.class, Builder.class);
            }

            @Override
            public final u.a V_2(ax unknownFields) {
                return G(unknownFields);
            }

            @Override
            public final u.a W_2(l.f field, Object value) {
                return K(field, value);
            }

            @Override
            public final Builder J_2(l.f field, Object value) {
                return (Builder) super.J_2(field, value);
            }

            @Override
            public final AttributeMapListWrapper d() {
                // Same build-then-check steps as AttributeMap.Builder.d(), with q() only failing
                // if memoizedIsInitialized is 0.
                AttributeMapListWrapper wrapper = h();
                if (!wrapper.q()) {
                    throw com.crittercism.pblf.b.a.y(wrapper);
                }
                return wrapper;
            }

            @Override
            public final af a_5() {
                return getDefaultInstanceForType();
            }

            @Override
            public final AttributeMapListWrapper h() {
                AttributeMapListWrapper wrapper = new AttributeMapListWrapper(this, (byte) 0);
                ao<AttributeMap, AttributeMap.Builder, AttributeMapOrBuilder> fieldBuilder = wrappersBuilder_;
                if (fieldBuilder == null) {
                    // The list is made unmodifiable and bit 1 is cleared before the message takes
                    // it. The next ensureWrappersIsMutable() then copies into a new ArrayList, so
                    // later edits here never reach the built message's list.
                    if ((bitField0 & 1) == 1) {
                        wrappers_ = Collections.unmodifiableList(wrappers_);
                        bitField0 &= ~1;
                    }
                    AttributeMapListWrapper.setWrappersField(wrapper, wrappers_);
                } else {
                    // Once a field builder exists, wrappers_ is null and the message gets
                    // fieldBuilder.h() instead.
                    AttributeMapListWrapper.setWrappersField(wrapper, fieldBuilder.h());
                }
                N();
                return wrapper;
            }

            /**
             * alwaysUseFieldBuilders() returns false, so this never creates the field builder,
             * even though both constructors call it.
             */
            public final void maybeForceBuilderInitialization() {
                if (AttributeMapListWrapper.alwaysUseFieldBuilders()) {
                    getWrappersFieldBuilder();
                }
            }

            @Override
            public final Builder C_2() {
                return (Builder) super.C_2();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return C_2();
            }

            /**
             * When bit 1 is clear, wrappers_ may be the shared empty list, a list taken from
             * another message, or one handed out by h(). It is copied into a new ArrayList before
             * any change, and once bit 1 is set, later calls keep the same list.
             */
            public final void ensureWrappersIsMutable() {
                if ((bitField0 & 1) != 1) {
                    wrappers_ = new ArrayList<>(wrappers_);
                    bitField0 |= 1;
                }
            }

            public final AttributeMapListWrapper getDefaultInstanceForType() {
                return AttributeMapListWrapper.getDefaultInstance();
            }

            public final ao<AttributeMap, AttributeMap.Builder, AttributeMapOrBuilder> getWrappersFieldBuilder() {
                if (wrappersBuilder_ == null) {
                    // Created once and seeded with the current list, with whether this builder
                    // owns it (bit 1), O() and f_3. wrappers_ is then set to null, and from then
                    // on h() and mergeFrom use wrappersBuilder_.
                    wrappersBuilder_ = new ao<>(wrappers_, (bitField0 & 1) == 1, O(), f_3);
                    wrappers_ = null;
                }
                return wrappersBuilder_;
            }

            @Override
            public final l.a g() {
                return EventMessage.getAttributeMapListWrapperDescriptor();
            }

            public final Builder mergeFrom(AttributeMapListWrapper wrapper) {
                // The default instance is skipped by identity, so its unknown fields are not
                // merged.
                if (wrapper == AttributeMapListWrapper.getDefaultInstance()) {
                    return this;
                }
                if (wrappersBuilder_ == null) {
                    if (!AttributeMapListWrapper.getWrappersField(wrapper).isEmpty()) {
                        // An empty list here adopts the other message's list object and clears bit
                        // 1, so a later edit copies it first. Otherwise the list is copied if
                        // needed and appended to, so [A] merged with [B, C] gives [A, B, C].
                        if (wrappers_.isEmpty()) {
                            wrappers_ = AttributeMapListWrapper.getWrappersField(wrapper);
                            bitField0 &= ~1;
                        } else {
                            ensureWrappersIsMutable();
                            wrappers_.addAll(AttributeMapListWrapper.getWrappersField(wrapper));
                        }
                        P();
                    }
                } else if (!AttributeMapListWrapper.getWrappersField(wrapper).isEmpty()) {
                    // When wrappersBuilder_.g() is true, the field builder is dropped and the
                    // other message's list is adopted as on the plain path. Otherwise the items
                    // are passed to wrappersBuilder_.e.
                    if (wrappersBuilder_.g()) {
                        wrappersBuilder_.a = null;
                        wrappersBuilder_ = null;
                        wrappers_ = AttributeMapListWrapper.getWrappersField(wrapper);
                        bitField0 &= ~1;
                        wrappersBuilder_ = AttributeMapListWrapper.alwaysUseFieldBuildersOnMerge() ? getWrappersFieldBuilder() : null;
                    } else {
                        wrappersBuilder_.e(AttributeMapListWrapper.getWrappersField(wrapper));
                    }
                }
                // Unknown fields are merged and P() runs on every merge that is not of the default
                // instance, even when the other list was empty.
                G(AttributeMapListWrapper.unknownFieldsOf(wrapper));
                P();
                return this;
            }

            @Override
            public final Builder D_2(af other) {
                if (other instanceof AttributeMapListWrapper) {
                    return mergeFrom((AttributeMapListWrapper) other);
                }
                super.D_2(other);
                return this;
            }

            @Override
            public final Builder F_2(com.crittercism.pblf.i input, r extensionRegistry) throws IOException {
                AttributeMapListWrapper unfinished = null;
                AttributeMapListWrapper parsed;
                try {
                    try {
                        // Same recovery as AttributeMap.Builder.F_2: items parsed before a w error
                        // are merged through the catch below before the exception is rethrown.
                        parsed = (AttributeMapListWrapper) AttributeMapListWrapper.getParser().c(input, extensionRegistry);
                    } catch (w exception) {
                        unfinished = (AttributeMapListWrapper) exception.a;
                        throw exception.a();
                    }
                } catch (Throwable e) {
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw e;
                }
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            }

            @Override
            public final Builder G(ax unknownFields) {
                return (Builder) super.V_2(unknownFields);
            }

            @Override
            public final Builder K(l.f field, Object value) {
                return (Builder) super.W_2(field, value);
            }

            @Override
            public final Builder X_2(ax unknownFields) {
                return (Builder) super.H(unknownFields);
            }

            @Override
            public final af.a p0(ax unknownFields) {
                return X_2(unknownFields);
            }

            @Override
            public final af.a s(af other) {
                return D_2(other);
            }

            @Override
            public final ag.a u0(com.crittercism.pblf.i input, r extensionRegistry) throws IOException {
                return F_2(input, extensionRegistry);
            }

            @Override
            public final com.crittercism.pblf.c.a v_3() {
                return C_2();
            }

            @Override
            public final com.crittercism.pblf.c.a x_3(com.crittercism.pblf.i input, r extensionRegistry) throws IOException {
                return F_2(input, extensionRegistry);
            }

            @Override
            public final af.a x0(l.f field, Object value) {
                return J_2(field, value);
            }

            public Builder(u.b parent, byte ignored) {
                this(parent);
            }

            /**
             * Sets nothing up, because maybeForceBuilderInitialization() does nothing while
             * alwaysUseFieldBuilders() is false.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(u.b parent) {
                // The parent goes to the base constructor, and then the same no-op initialization
                // check runs.
                super(parent);
                maybeForceBuilderInitialization();
            }
        }
    }

    /**
     * Shared by AttributeMapListWrapper and its Builder, and adds no members to ai.
     */
    public interface AttributeMapListWrapperOrBuilder extends ai {}
}
