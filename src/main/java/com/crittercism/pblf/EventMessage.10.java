/*
 * Defines a message type that holds an ordered list of strings, with its builder and parser, plus
 * an enum of numbered operation kinds. Reading goes through PARSER, which runs the parsing
 * constructor over an input: it collects each string under tag 10 and passes other tags to O.
 * Writing goes through n, which emits every string under field number 1 and then f_3, while j
 * computes and caches the matching byte count. A builder and the messages built from it can share
 * one list by reference until the builder copies it before its next change. DEFAULT_INSTANCE is
 * shared and gets special cases in b and mergeFrom.
 */
package com.crittercism.pblf;

import java.io.IOException;

public final class EventMessage {

    public static l.g fileDescriptor;

    public static final l.a FIRST_MESSAGE_DESCRIPTOR;

    public static final u.f FIRST_MESSAGE_FIELD_ACCESSOR_TABLE;

    public static final l.a SECOND_MESSAGE_DESCRIPTOR;

    public static final u.f SECOND_MESSAGE_FIELD_ACCESSOR_TABLE;

    public static final l.a THIRD_MESSAGE_DESCRIPTOR;

    public static final l.a FOURTH_MESSAGE_DESCRIPTOR;

    public static final u.f FOURTH_MESSAGE_FIELD_ACCESSOR_TABLE;

    public static final l.a FIFTH_MESSAGE_DESCRIPTOR;

    public static final l.a SIXTH_MESSAGE_DESCRIPTOR;

    public static final u.f SIXTH_MESSAGE_FIELD_ACCESSOR_TABLE;

    public static final l.a SEVENTH_MESSAGE_DESCRIPTOR;

    public static final u.f SEVENTH_MESSAGE_FIELD_ACCESSOR_TABLE;

    public static final l.a EIGHTH_MESSAGE_DESCRIPTOR;

    public static final u.f EIGHTH_MESSAGE_FIELD_ACCESSOR_TABLE;

    public static final l.a NINTH_MESSAGE_DESCRIPTOR;

    /**
     * Message whose only own field is the string list value; hash and size are cached in inherited
     * fields, a_4 and e_3, the first time they are computed.
     */
    public static final class StringListWrapper extends u implements StringListWrapperOrBuilder {

        public static final StringListWrapper DEFAULT_INSTANCE = new StringListWrapper();

        /**
         * c ignores nothing and adds nothing: it only forwards to the parsing constructor, so any
         * parse error surfaces as the w that constructor throws.
         */
        public static final t.b<StringListWrapper> PARSER = new com.crittercism.pblf.d() {
            @Override
            public final Object c(com.crittercism.pblf.i input, r extensionRegistry) throws w {
                return new StringListWrapper(input, extensionRegistry, (byte) 0);
            }
        };

        /**
         * -1 means not yet checked; q turns it into 1 on first call.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * Starts as the shared z.g list, so it must never be modified in place until it has been
         * replaced by a fresh z.
         */
        public aa value;

        /**
         * The byte argument is unused and only selects this overload.
         */
        public StringListWrapper(com.crittercism.pblf.i input, r extensionRegistry, byte b) throws w {
            this(input, extensionRegistry);
        }

        public static aa getValue(StringListWrapper wrapper) {
            return wrapper.value;
        }

        public static aa setValue(StringListWrapper wrapper, aa newValue) {
            wrapper.value = newValue;
            return newValue;
        }

        public static ax getUnknownFields(StringListWrapper wrapper) {
            return wrapper.f_3;
        }

        public static t.b rawParser() {
            return PARSER;
        }

        public static StringListWrapper getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final l.a getDescriptor() {
            return EventMessage.getStringListWrapperDescriptor();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.b();
        }

        /**
         * Starts from an empty builder and copies the given message's strings and f_3 into it
         * through mergeFrom.
         */
        public static Builder newBuilder(StringListWrapper wrapper) {
            return DEFAULT_INSTANCE.b().mergeFrom(wrapper);
        }

        public static t.b<StringListWrapper> parser() {
            return PARSER;
        }

        @Override
        public final u.f R() {
            return EventMessage.getStringListWrapperFieldAccessorTable().c(StringListWrapper.class, StringListWrapper.Builder.class);
        }

        @Override
        public final af.a T(u.b parent) {
            return new Builder(parent, (byte) 0);
        }

        @Override
        public final StringListWrapper a_5() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final t.b<StringListWrapper> e() {
            return PARSER;
        }

        public final int getValueCount() {
            return value.size();
        }

        @Override
        public final boolean equals(Object obj) {
            // A non-StringListWrapper argument falls back to super.equals; otherwise two messages
            // are equal only if both their string lists and their f_3 values are equal.
            return this == obj ? true : (!(obj instanceof StringListWrapper) ? super.equals(obj) : (!this.getValueList().equals(((StringListWrapper) obj).getValueList()) ? false : f_3.equals(((StringListWrapper) obj).f_3)));
        }

        public final an getValueList() {
            return value;
        }

        @Override
        public final int hashCode() {
            // A cached 0 counts as not computed, so a hash that really comes out as 0 is
            // recomputed on each call.
            int hash = a_4;
            if (hash != 0) {
                return hash;
            }
            else {
                // For an empty list with descriptor hash 1 and f_3 hash 0: 1 + 779 = 780, the list
                // step is skipped, and 780 * 29 + 0 = 22620.
                int result = getDescriptor().hashCode() + 779;
                if (getValueCount() > 0) {
                    // Only a non-empty list affects the hash, so an empty list and an absent one
                    // hash the same.
                    result = (result * 37 + 1) * 53 + getValueList().hashCode();
                }

                result = result * 29 + f_3.hashCode();
                a_4 = result;
                return result;
            }
        }

        @Override
        public final Builder o() {
            return newBuilder();
        }

        @Override
        public final int j() {
            // e_3 is -1 until the first call; later calls return the cached total without
            // recounting.
            int size = e_3;
            if (size != -1) {
                return size;
            }
            else {
                size = 0;

                for (int i = 0; i < this.value.size(); ++i) {
                    size += u.C(this.value.a(i));
                }

                // Adds one per element on top of each string's own u.C size, then f_3's size; for
                // two strings with C sizes 4 and 6 and an f_3 size of 0 the total is 10 + 2 + 0 =
                // 12.
                size = size + 0 + 1 * this.getValueList().size() + this.f_3.j();
                this.e_3 = size;
                return size;
            }
        }

        @Override
        public final ax k() {
            return f_3;
        }

        @Override
        public final Builder b() {
            // The default instance gets a fresh empty builder; any other message is copied in so
            // the builder starts with its contents.
            return this == DEFAULT_INSTANCE ? new Builder((byte) 0) : (new Builder((byte) 0)).mergeFrom(this);
        }

        @Override
        public final void n(com.crittercism.pblf.j output) throws IOException {
            // Strings are written in list order, each under field number 1, and f_3 always comes
            // last.
            for (int i = 0; i < value.size(); i++) {
                u.H(output, 1, value.a(i));
            }
            f_3.n(output);
        }

        @Override
        public final boolean q() {
            // Nothing in this class ever stores 0, so the first call stores 1 and this method
            // returns true.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            else if (isInitialized == 0) {
                return false;
            }
            else {
                memoizedIsInitialized = 1;
                return true;
            }
        }

        public StringListWrapper(u.a builder, byte b) {
            this(builder);
        }

        @Override
        public final ag a() {
            return a_5();
        }

        public StringListWrapper(u.a<?> builder) {
            super(builder);
        }

        /**
         * Points value at the shared z.g so an empty message needs no list of its own.
         */
        private StringListWrapper() {
            value = z.g;
        }

        public StringListWrapper(com.crittercism.pblf.i input, r extensionRegistry) throws w {
            this();
            if (extensionRegistry == null) throw new NullPointerException();

            // Bit 1 records whether value has already been replaced by this parse's own z.
            int mutable_bitField0_ = 0;
            ax.a unknownFields = ax.r();
            boolean done = false;

            try {
                while (!done) {
                    // Tag 0 ends the loop, tag 10 adds one string, and any other tag goes to O; a
                    // false return from O also stops reading.
                    int tag = input.a();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }

                        case 10: {
                            String s = input.w();
                            // The first string swaps the shared z.g for a new z, so the shared
                            // empty list is never changed.
                            if ((mutable_bitField0_ & 1) != 1) {
                                value = new z();
                                mutable_bitField0_ |= 1;
                            }
                            value.add(s);
                            break;
                        }

                        default: {
                            // Tags that O accepts are kept in unknownFields and later become f_3.
                            if (!this.O(input, unknownFields, extensionRegistry, tag)) done = true;
                            break;
                        }
                    }
                }
            }
            catch (w e) {
                // Attaches the partly read message to the exception, so a caller can still take
                // what was read before the failure.
                e.a = this;
                throw e;
            }
            catch (IOException e) {
                w wrapped = new w(e);
                wrapped.a = this;
                throw wrapped;
            }
            finally {
                // Runs on success and on failure alike, so even a partial message has its list
                // passed through e() and its f_3 set.
                if ((mutable_bitField0_ & 1) == 1) {
                    value = value.e();
                }

                this.f_3 = unknownFields.y();
                this.V();
            }
        }

        // Always false: field builders are never forced eagerly.
        public static boolean alwaysUseFieldBuilders() {
            return false;
        }

        /**
         * Builds StringListWrapper values; bit 1 of bitField0 tells whether value is this
         * builder's own copy or a list it still shares.
         */
        public static final class Builder extends u.a implements StringListWrapperOrBuilder {
            /**
             * Only bit 1 is used: set once value is a private copy, cleared whenever the list
             * becomes shared again.
             */
            public int bitField0;
            public aa value = z.g;

            public Builder(byte b) {
                this();
            }

            @Override
            public final u.f S() {
                return EventMessage.getStringListWrapperFieldAccessorTable().c(StringListWrapper.class, StringListWrapper.Builder.class);
            }

            @Override
            public final u.a V_2(ax unknownFields) {
                return this.G(unknownFields);
            }

            @Override
            public final u.a W_2(l.f field, Object value) {
                return this.K(field, value);
            }

            /**
             * Copies first so that the strings are never appended to a list that a message or the
             * shared default also holds.
             */
            public final Builder addAllValue(Iterable<String> values) {
                this.ensureValueIsMutable();
                com.crittercism.pblf.c.a.t(values, this.value);
                this.P();
                return this;
            }

            @Override
            public final Builder J_2(l.f field, Object value) {
                return (StringListWrapper.Builder) super.J_2(field, value);
            }

            @Override
            public final af a_5() {
                return StringListWrapper.getDefaultInstance();
            }

            @Override
            public final StringListWrapper d() {
                // Builds through h and throws the result of b.a.y only if q reports the new
                // message as not initialized.
                StringListWrapper partial = h();
                if (!partial.q()) {
                    throw com.crittercism.pblf.b.a.y(partial);
                } else {
                    return partial;
                }
            }

            @Override
            public final StringListWrapper h() {
                StringListWrapper result = new StringListWrapper(this, (byte) 0);

                // Clearing bit 1 after e() makes the builder and the new message share one list,
                // so any later edit on the builder first takes a copy.
                if ((bitField0 & 1) == 1) {
                    value = value.e();
                    bitField0 = (bitField0 & ~1);
                }

                result.value = value;
                N();
                return result;
            }

            /**
             * Copying into a new z only while bit 1 is clear means repeated edits copy at most
             * once until the list is shared again.
             */
            public final void ensureValueIsMutable() {
                if ((bitField0 & 1) != 1) {
                    value = new z(value);
                    bitField0 |= 1;
                }
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return super.C_2();
            }

            @Override
            public final Builder C_2() {
                return (Builder) super.C_2();
            }

            public final StringListWrapper getDefaultInstanceForType() {
                return StringListWrapper.getDefaultInstance();
            }

            public final Builder mergeFrom(StringListWrapper stringWrapper) {
                // Merging the default instance returns at once, leaving both the list and the
                // unknown data untouched.
                if (stringWrapper == StringListWrapper.getDefaultInstance()) {
                    return this;
                }
                else {
                    if (!stringWrapper.value.isEmpty()) {
                        // An empty builder list simply adopts the other message's list by
                        // reference instead of copying it.
                        if (this.value.isEmpty()) {
                            this.value = stringWrapper.value;
                            // -2 clears only bit 1, so the adopted list will be copied before this
                            // builder changes it.
                            this.bitField0 &= -2;
                        }
                        else {
                            this.ensureValueIsMutable();
                            this.value.addAll(stringWrapper.value);
                        }

                        this.P();
                    }

                    // Merges the other message's f_3 even when its string list was empty.
                    this.G(stringWrapper.f_3);
                    this.P();
                    return this;
                }
            }

            @Override
            public final l.a g() {
                return EventMessage.getStringListWrapperDescriptor();
            }

            @Override
            public final Builder D_2(af other) {
                // Another StringListWrapper takes the typed mergeFrom path; any other message goes
                // to the general super.D_2.
                if (other instanceof StringListWrapper) {
                    return this.mergeFrom((StringListWrapper) other);
                }
                super.D_2(other);
                return this;
            }

            @Override
            public final Builder F_2(com.crittercism.pblf.i input, r extensionRegistry) throws IOException {
                StringListWrapper parsedMessage = null;
                try {
                    // Parses a whole message first and merges it afterwards, rather than reading
                    // straight into this builder.
                    parsedMessage = (StringListWrapper) StringListWrapper.rawParser().c(input, extensionRegistry);
                }
                catch (w e) {
                    parsedMessage = (StringListWrapper) e.a;
                    // Takes the partly parsed message from the exception before throwing, so the
                    // finally block can still merge it.
                    throw e.a();
                }
                finally {
                    // Runs on failure too, so strings read before an error still end up in this
                    // builder.
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }

                return this;
            }

            @Override
            public final Builder G(ax unknownFields) {
                return (StringListWrapper.Builder) super.V_2(unknownFields);
            }

            @Override
            public final Builder K(l.f field, Object value) {
                return (StringListWrapper.Builder) super.W_2(field, value);
            }

            @Override
            public final Builder X_2(ax unknownFields) {
                return (StringListWrapper.Builder) super.H(unknownFields);
            }

            @Override
            public final af.a p0(ax unknownFields) {
                return this.X_2(unknownFields);
            }

            @Override
            public final af.a s(af message) {
                return this.D_2(message);
            }

            @Override
            public final ag.a u0(com.crittercism.pblf.i input, r extensionRegistry) throws IOException {
                return this.F_2(input, extensionRegistry);
            }

            @Override
            public final com.crittercism.pblf.c.a v_3() {
                return super.C_2();
            }

            @Override
            public final com.crittercism.pblf.c.a x_3(com.crittercism.pblf.i input, r extensionRegistry) throws IOException {
                return this.F_2(input, extensionRegistry);
            }

            @Override
            public final af.a x0(l.f field, Object value) {
                return this.J_2(field, value);
            }

            public Builder(u.b parent, byte b) {
                this(parent);
            }

            private Builder() {
                StringListWrapper.alwaysUseFieldBuilders();
            }

            public Builder(u.b parent) {
                super(parent);
                StringListWrapper.alwaysUseFieldBuilders();
            }
        }
    }

    public interface StringListWrapperOrBuilder extends ai {}

    /**
     * Each constant carries a fixed code from 0 to 7; UNRECOGNIZED holds -1, which a() refuses to
     * return.
     */
    public enum OperationType implements am {
        UNKNOWN_OPERATION(0),
        DEPRECATED_INSERT(1),
        DEPRECATED_UPDATE(2),
        DELETE(3),
        PATCH(4),
        POST(5),
        PUT(6),
        INTEGRATION_AW_DEVICE_DELETE(7),
        UNRECOGNIZED(-1);

        public final int number;

        static {
            new v.b<OperationType>() {
            };
            OperationType.values();
        }

        OperationType(int value) {
            this.number = value;
        }

        @Override
        public final int a() {
            // Asking UNRECOGNIZED for its number throws instead of returning -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.number;
        }
    }
}
