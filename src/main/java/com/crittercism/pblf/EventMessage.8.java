/*
 * Defines two message types: NumberSetWrapper holds one repeated list of longs and
 * StringSetWrapper holds one repeated list of strings, and each has its own Builder. Each parsing
 * constructor reads tags until it gets zero and collects values into a list. It then runs that
 * list through a final step and stores the unknown fields, on success and on failure alike. When
 * parsing fails, the partly filled message is attached to the thrown w, so Builder.F_2 can merge
 * it before rethrowing. A Builder owns its list only while bit 1 of bitField0 is set; h() hands
 * the list to a new message, and j() caches sizes that n() relies on.
 */
package com.crittercism.pblf;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class EventMessage {
    /**
     * Descriptors and their accessor tables in pairs; fourthDescriptor, tenthDescriptor and
     * eleventhDescriptor have no table beside them, and fileDescriptor is the only non-final
     * field.
     */
    public static l.g fileDescriptor;
    public static final l.a firstDescriptor;
    public static final u.f firstAccessorTable;
    public static final l.a secondDescriptor;
    public static final u.f secondAccessorTable;
    public static final l.a thirdDescriptor;
    public static final u.f thirdAccessorTable;
    public static final l.a fourthDescriptor;
    public static final l.a fifthDescriptor;
    public static final u.f fifthAccessorTable;
    public static final l.a sixthDescriptor;
    public static final u.f sixthAccessorTable;
    public static final l.a seventhDescriptor;
    public static final u.f seventhAccessorTable;
    public static final l.a eighthDescriptor;
    public static final u.f eighthAccessorTable;
    public static final l.a ninthDescriptor;
    public static final u.f ninthAccessorTable;
    public static final l.a tenthDescriptor;
    public static final l.a eleventhDescriptor;

    /**
     * Immutable holder of a list of longs, read from either single-value or packed input and
     * written back in packed form.
     */
    public static final class NumberSetWrapper extends u implements NumberSetWrapperOrBuilder {
        public static final NumberSetWrapper DEFAULT_INSTANCE = new NumberSetWrapper();
        /**
         * Each parse call runs the parsing constructor, so a failure surfaces as a w whose field a
         * holds the partly read message.
         */
        public static final t.b<NumberSetWrapper> PARSER = new com.crittercism.pblf.d() {
            @Override
            public final Object c(com.crittercism.pblf.i input, r extensionRegistry) throws w {
                return new NumberSetWrapper(input, extensionRegistry, (byte) 0);
            }
        };
        // Byte length of the packed number list, cached by j() for writing.
        public int numbersMemoizedSerializedSize = -1;
        /**
         * Tri-state cache for q(): -1 means not yet checked, 1 means true and 0 means false.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * Starts as the shared empty list; after parsing or building it holds the list the
         * constructor or h() stored.
         */
        public List<Long> numbers;

        /**
         * The byte argument only selects this overload; it is ignored.
         */
        public NumberSetWrapper(com.crittercism.pblf.i input, r extensionRegistry, byte unused) throws w {
            this(input, extensionRegistry);
        }

        /**
         * Static accessors let Builder read and replace the list and unknown fields of another
         * instance; setNumbers returns the list it was given.
         */
        public static List numbersOf(NumberSetWrapper wrapper) {
            return wrapper.numbers;
        }

        public static List setNumbers(NumberSetWrapper wrapper, List numbers) {
            wrapper.numbers = numbers;
            return numbers;
        }

        public static ax unknownFieldsOf(NumberSetWrapper wrapper) {
            return wrapper.f_3;
        }

        public static t.b rawParser() {
            return PARSER;
        }

        public static NumberSetWrapper getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final l.a getDescriptor() {
            return EventMessage.getNumberSetWrapperDescriptor();
        }

        /**
         * The default instance's b() returns a fresh, empty Builder without merging anything.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.b();
        }

        /**
         * Starts from an empty Builder and merges the given message into it; merging the default
         * instance leaves the builder empty.
         */
        public static Builder newBuilder(NumberSetWrapper wrapper) {
            return DEFAULT_INSTANCE.b().mergeFrom(wrapper);
        }

        public static t.b<NumberSetWrapper> parser() {
            return PARSER;
        }

        @Override
        public final u.f R() {
            return EventMessage.getNumberSetWrapperAccessorTable().c(NumberSetWrapper.class, Builder.class);
        }

        @Override
        public final af.a T(u.b parent) {
            return new Builder(parent, (byte) 0);
        }

        @Override
        public final NumberSetWrapper a_5() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final t.b<NumberSetWrapper> e() {
            return PARSER;
        }

        public final int getNumbersCount() {
            return numbers.size();
        }

        @Override
        public final boolean equals(Object o) {
            boolean result = true;
            if (o == this) {
                return true;
            }
            // Objects of other types are compared by the superclass; two NumberSetWrappers are
            // equal only when both the number lists and the unknown fields f_3 are equal.
            if (!(o instanceof NumberSetWrapper)) {
                return super.equals(o);
            }
            NumberSetWrapper wrapper = (NumberSetWrapper) o;
            return !getNumbersList().equals(wrapper.getNumbersList()) || !f_3.equals(wrapper.f_3) ? false : result;
        }

        public final List<Long> getNumbersList() {
            return numbers;
        }

        @Override
        public final int hashCode() {
            // The hash is cached in a_4, with zero meaning not yet computed, so a hash that works
            // out to exactly 0 is recomputed on every call.
            int hash = this.a_4;
            if (hash != 0) {
                return hash;
            }
            int seed = getDescriptor().hashCode() + 779;
            // An empty list contributes nothing, giving seed * 29 + f_3.hashCode(); a non-empty
            // list first turns seed into (seed * 37 + 1) * 53 + list hash.
            return this.a_4 = (getNumbersCount() > 0 ? (seed * 37 + 1) * 53 + getNumbersList().hashCode() : seed) * 29 + f_3.hashCode();
        }

        @Override
        public final Builder o() {
            return newBuilder();
        }

        @Override
        public final int j() {
            // The total size is cached in e_3, with -1 meaning not yet computed; on a cache hit
            // numbersMemoizedSerializedSize keeps the value set by the first call.
            int size = this.e_3;
            if (size != -1) {
                return size;
            }
            int dataSize = 0;
            for (int index = 0; index < numbers.size(); index++) {
                // dataSize is the sum of Z over each value, with no per-value tag bytes because
                // the values are packed.
                dataSize += com.crittercism.pblf.j.Z(numbers.get(index).longValue());
            }
            int total = dataSize + 0;
            // Only a non-empty list gets a header of one tag byte plus n0(dataSize) for the
            // length; for example, if Z gives 1 and 2 for two values, dataSize is 3 and total is 4
            // + n0(3).
            if (!getNumbersList().isEmpty()) {
                total++;
                total += com.crittercism.pblf.j.n0(dataSize);
            }
            // Kept so n() can write the run length without summing the values again.
            numbersMemoizedSerializedSize = dataSize;
            return this.e_3 = total + f_3.j();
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
            // Must run first: before j() has ever run, numbersMemoizedSerializedSize is still -1,
            // and that value would be written as the length.
            j();
            // The header written here (R(10), then the data length) matches the 1 + n0(dataSize)
            // that j() counts, and it is skipped for an empty list just as j() skips it.
            if (getNumbersList().size() > 0) {
                output.R(10);
                output.R(numbersMemoizedSerializedSize);
            }
            for (int index = 0; index < numbers.size(); index++) {
                // Values are written back to back, each through q, inside the single packed run.
                output.q(numbers.get(index).longValue());
            }
            f_3.n(output);
        }

        @Override
        public final boolean q() {
            // No field needs checking, so the first call caches 1 and returns true.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public NumberSetWrapper(u.a builder, byte unused) {
            this(builder);
        }

        @Override
        public final ag a() {
            return a_5();
        }

        /**
         * Builds from a Builder through the superclass; the list is set afterwards by Builder.h()
         * through setNumbers.
         */
        public NumberSetWrapper(u.a<?> builder) {
            super(builder);
        }

        /**
         * Used by DEFAULT_INSTANCE and as the first step of the parsing constructor, so every
         * instance starts with the shared empty list.
         */
        private NumberSetWrapper() {
            numbers = Collections.emptyList();
        }

        public NumberSetWrapper(com.crittercism.pblf.i input, r extensionRegistry) throws w {
            this();
            // A null registry fails here, before any input is read.
            Objects.requireNonNull(extensionRegistry);
            ax.a unknownFields = ax.r();
            int done = 0;
            // Bit 1 records that numbers was replaced with a fresh ArrayList; without it the code
            // would add to the shared empty list, which throws UnsupportedOperationException.
            int mutableBits = 0;
            while (done == 0) {
                try {
                    try {
                        int tag = input.a();
                        // Tag zero ends the loop by falling through to done = 1.
                        if (tag != 0) {
                            // Tag 8 holds a single value, tag 10 a packed run of values.
                            if (tag == 8) {
                                if ((mutableBits & 1) != 1) {
                                    numbers = new ArrayList<>();
                                    mutableBits |= 1;
                                }
                                numbers.add(Long.valueOf(input.q()));
                                continue;
                            }
                            if (tag == 10) {
                                // The value from m(E()) is kept as oldLimit and passed back to o
                                // after G() drops to zero, so the values of the run are read while
                                // G() is positive.
                                int oldLimit = input.m(input.E());
                                // The list is created only when the run has data, so an empty
                                // packed run leaves the shared empty list in place.
                                if ((mutableBits & 1) != 1 && input.G() > 0) {
                                    numbers = new ArrayList<>();
                                    mutableBits |= 1;
                                }
                                while (input.G() > 0) {
                                    numbers.add(Long.valueOf(input.q()));
                                }
                                input.o(oldLimit);
                                continue;
                            }
                            // Any other tag goes to O together with unknownFields; a false result
                            // ends the loop as tag zero does.
                            if (O(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (w e) {
                        // Attaching this instance lets callers such as Builder.F_2 recover the
                        // values read before the failure.
                        e.a = this;
                        throw e;
                    } catch (IOException e) {
                        // Plain IOExceptions are wrapped in w so the caller sees a single
                        // exception type that carries the partial message.
                        w wrapped = new w(e);
                        wrapped.a = this;
                        throw wrapped;
                    }
                } catch (Throwable e) {
                    // Runs the same final steps as a successful parse before rethrowing, so the
                    // partial message stored in the exception already has its list and unknown
                    // fields set.
                    if ((mutableBits & 1) == 1) {
                        numbers = Collections.unmodifiableList(numbers);
                    }
                    f_3 = unknownFields.y();
                    V();
                    throw e;
                }
            }
            if ((mutableBits & 1) == 1) {
                numbers = Collections.unmodifiableList(numbers);
            }
            f_3 = unknownFields.y();
            V();
        }

        /**
         * Returns false; the Builder constructors call it and discard the result.
         */
        public static boolean alwaysUseFieldBuilders() {
            return false;
        }

        /**
         * Mutable counterpart of NumberSetWrapper; its list is copied before the first change
         * unless the builder already owns it.
         */
        public static final class Builder extends u.a implements NumberSetWrapperOrBuilder {
            /**
             * Bit 1 means numbers is an ArrayList this builder may change; it is cleared when the
             * list is borrowed from a message or handed to one.
             */
            public int bitField0;
            public List<Long> numbers = Collections.emptyList();

            public Builder(byte unused) {
                this();
            }

            @Override
            public final u.f S() {
                return EventMessage.getNumberSetWrapperAccessorTable().c(NumberSetWrapper.class, Builder.class);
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

            /**
             * Builds through h() and throws the result of y(wrapper) if q() reports false.
             */
            @Override
            public final NumberSetWrapper d() {
                NumberSetWrapper wrapper = h();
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
            public final NumberSetWrapper h() {
                // The constructor runs before the list is stored, then the list is set through
                // setNumbers; message and builder then share that list.
                NumberSetWrapper wrapper = new NumberSetWrapper(this, (byte) 0);
                if ((bitField0 & 1) == 1) {
                    // Clearing bit 1 after handing the list on means a later change in this
                    // builder copies the list first and cannot alter the built message.
                    numbers = Collections.unmodifiableList(numbers);
                    bitField0 &= ~1;
                }
                NumberSetWrapper.setNumbers(wrapper, numbers);
                N();
                return wrapper;
            }

            /**
             * Copy-on-write step: the first change after borrowing or building copies the list
             * into a new ArrayList and marks it as owned.
             */
            public final void ensureNumbersIsMutable() {
                if ((bitField0 & 1) != 1) {
                    numbers = new ArrayList<>(numbers);
                    bitField0 |= 1;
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

            public final NumberSetWrapper getDefaultInstanceForType() {
                return NumberSetWrapper.getDefaultInstance();
            }

            public final Builder mergeFrom(NumberSetWrapper wrapper) {
                if (wrapper == NumberSetWrapper.getDefaultInstance()) {
                    return this;
                }
                // An empty builder list takes the message's list by reference and stays unowned;
                // otherwise the values are appended, e.g. builder [1, 2] merged with [3] gives [1,
                // 2, 3].
                if (!NumberSetWrapper.numbersOf(wrapper).isEmpty()) {
                    if (numbers.isEmpty()) {
                        numbers = NumberSetWrapper.numbersOf(wrapper);
                        bitField0 &= ~1;
                    } else {
                        ensureNumbersIsMutable();
                        numbers.addAll(NumberSetWrapper.numbersOf(wrapper));
                    }
                    P();
                }
                // Unknown fields are merged through G even when the number list was empty.
                G(NumberSetWrapper.unknownFieldsOf(wrapper));
                P();
                return this;
            }

            @Override
            public final Builder D_2(af other) {
                // Other message types are merged through the superclass's generic merge.
                if (other instanceof NumberSetWrapper) {
                    return mergeFrom((NumberSetWrapper) other);
                }
                super.D_2(other);
                return this;
            }

            @Override
            public final l.a g() {
                return EventMessage.getNumberSetWrapperDescriptor();
            }

            @Override
            public final Builder F_2(com.crittercism.pblf.i input, r extensionRegistry) throws IOException {
                NumberSetWrapper unfinished = null;
                NumberSetWrapper parsed;
                try {
                    try {
                        parsed = (NumberSetWrapper) NumberSetWrapper.rawParser().c(input, extensionRegistry);
                    } catch (w e) {
                        unfinished = (NumberSetWrapper) e.a;
                        throw e.a();
                    }
                } catch (Throwable e) {
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw e;
                }
                // Only a non-null result is merged.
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

            /**
             * X_2 goes to the superclass's H, not to V_2 as G does.
             */
            @Override
            public final Builder X_2(ax unknownFields) {
                return (Builder) super.H(unknownFields);
            }

            /**
             * These overrides forward the generic interface methods to the typed ones above so
             * each returns this Builder.
             */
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

            public Builder(u.b parent, byte unused) {
                this(parent);
            }

            /**
             * Calls alwaysUseFieldBuilders only for its result, which is unused.
             */
            private Builder() {
                NumberSetWrapper.alwaysUseFieldBuilders();
            }

            public Builder(u.b parent) {
                super(parent);
                NumberSetWrapper.alwaysUseFieldBuilders();
            }
        }
    }

    public interface NumberSetWrapperOrBuilder extends ai {}

    /**
     * Immutable holder of a list of strings, each read and written as its own tagged entry instead
     * of a packed run.
     */
    public static final class StringSetWrapper extends u implements StringSetWrapperOrBuilder {
        public static final StringSetWrapper DEFAULT_INSTANCE = new StringSetWrapper();
        public static final t.b<StringSetWrapper> PARSER = new com.crittercism.pblf.d() {
            @Override
            public final Object c(com.crittercism.pblf.i input, r extensionRegistry) throws w {
                return new StringSetWrapper(input, extensionRegistry, (byte) 0);
            }
        };
        /**
         * Same tri-state cache as NumberSetWrapper: 1 is true, 0 is false and -1 is unchecked, and
         * q() caches 1 on the first call.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * Starts as z.g; replaced by a new z only when the parser or the builder needs to add to
         * it.
         */
        public aa strings;

        public StringSetWrapper(com.crittercism.pblf.i input, r extensionRegistry, byte unused) throws w {
            this(input, extensionRegistry);
        }

        /**
         * Static accessors let Builder read and replace another instance's list and unknown
         * fields.
         */
        public static aa stringsOf(StringSetWrapper wrapper) {
            return wrapper.strings;
        }

        public static aa setStrings(StringSetWrapper wrapper, aa strings) {
            wrapper.strings = strings;
            return strings;
        }

        public static ax unknownFieldsOf(StringSetWrapper wrapper) {
            return wrapper.f_3;
        }

        public static t.b rawParser() {
            return PARSER;
        }

        public static StringSetWrapper getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final l.a getDescriptor() {
            return EventMessage.getStringSetWrapperDescriptor();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.b();
        }

        public static Builder newBuilder(StringSetWrapper wrapper) {
            return DEFAULT_INSTANCE.b().mergeFrom(wrapper);
        }

        public static t.b<StringSetWrapper> parser() {
            return PARSER;
        }

        @Override
        public final u.f R() {
            return EventMessage.getStringSetWrapperAccessorTable().c(StringSetWrapper.class, Builder.class);
        }

        @Override
        public final af.a T(u.b parent) {
            return new Builder(parent, (byte) 0);
        }

        @Override
        public final StringSetWrapper a_5() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final t.b<StringSetWrapper> e() {
            return PARSER;
        }

        public final int getStringsCount() {
            return strings.size();
        }

        @Override
        public final boolean equals(Object o) {
            boolean result = true;
            if (o == this) {
                return true;
            }
            if (!(o instanceof StringSetWrapper)) {
                return super.equals(o);
            }
            StringSetWrapper wrapper = (StringSetWrapper) o;
            // Two StringSetWrappers are equal only when both the string lists and the unknown
            // fields f_3 are equal; other types go to super.equals.
            return !getStringsList().equals(wrapper.getStringsList()) || !f_3.equals(wrapper.f_3) ? false : result;
        }

        public final an getStringsList() {
            return strings;
        }

        @Override
        public final int hashCode() {
            int hash = this.a_4;
            if (hash != 0) {
                return hash;
            }
            int seed = getDescriptor().hashCode() + 779;
            // Same scheme as NumberSetWrapper: the cache in a_4 treats 0 as not computed, and an
            // empty list leaves seed untouched before the * 29 step.
            return this.a_4 = (getStringsCount() > 0 ? (seed * 37 + 1) * 53 + getStringsList().hashCode() : seed) * 29 + f_3.hashCode();
        }

        @Override
        public final Builder o() {
            return newBuilder();
        }

        @Override
        public final int j() {
            int size = this.e_3;
            if (size != -1) {
                return size;
            }
            int dataSize = 0;
            for (int index = 0; index < strings.size(); index++) {
                // Each string's own size comes from u.C.
                dataSize += u.C(strings.a(index));
            }
            // One tag byte per string.
            return this.e_3 = dataSize + 0 + getStringsList().size() * 1 + f_3.j();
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
            for (int index = 0; index < strings.size(); index++) {
                // Each string is written separately through u.H with 1 as its field argument, with
                // no shared length header, so n() needs no value cached by j().
                u.H(output, 1, strings.a(index));
            }
            f_3.n(output);
        }

        @Override
        public final boolean q() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public StringSetWrapper(u.a builder, byte unused) {
            this(builder);
        }

        @Override
        public final ag a() {
            return a_5();
        }

        public StringSetWrapper(u.a<?> builder) {
            super(builder);
        }

        private StringSetWrapper() {
            // Used by DEFAULT_INSTANCE and by the parsing constructor.
            strings = z.g;
        }

        public StringSetWrapper(com.crittercism.pblf.i input, r extensionRegistry) throws w {
            this();
            // A null registry fails here before any input is read.
            Objects.requireNonNull(extensionRegistry);
            ax.a unknownFields = ax.r();
            int done = 0;
            // Bit 1 marks that strings was replaced by a new z, so z.g itself is never added to.
            int mutableBits = 0;
            while (done == 0) {
                try {
                    try {
                        int tag = input.a();
                        if (tag != 0) {
                            if (tag == 10) {
                                // The string is read before the list is created, so a failed read
                                // leaves the list unchanged.
                                String value = input.w();
                                if ((mutableBits & 1) != 1) {
                                    strings = new z();
                                    mutableBits |= 1;
                                }
                                strings.add(value);
                                continue;
                            }
                            // Unrecognised tags go to O with unknownFields; a false result stops
                            // parsing.
                            if (O(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (w e) {
                        // The partly read message rides on the exception so Builder.F_2 can merge
                        // it.
                        e.a = this;
                        throw e;
                    } catch (IOException e) {
                        w wrapped = new w(e);
                        wrapped.a = this;
                        throw wrapped;
                    }
                } catch (Throwable e) {
                    // The list is passed through e(), as h() does, and the unknown fields are
                    // stored before the exception leaves.
                    if ((mutableBits & 1) == 1) {
                        strings = strings.e();
                    }
                    f_3 = unknownFields.y();
                    V();
                    throw e;
                }
            }
            // Same final steps on normal end of input.
            if ((mutableBits & 1) == 1) {
                strings = strings.e();
            }
            f_3 = unknownFields.y();
            V();
        }

        public static boolean alwaysUseFieldBuilders() {
            return false;
        }

        /**
         * Mutable counterpart of StringSetWrapper, using the same copy-on-write rule keyed on bit
         * 1 of bitField0.
         */
        public static final class Builder extends u.a implements StringSetWrapperOrBuilder {
            public int bitField0;
            /**
             * Begins as z.g, which is replaced before the first change by ensureStringsIsMutable.
             */
            public aa strings = z.g;

            public Builder(byte unused) {
                this();
            }

            @Override
            public final u.f S() {
                return EventMessage.getStringSetWrapperAccessorTable().c(StringSetWrapper.class, Builder.class);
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

            /**
             * Builds through h() and throws the result of y(wrapper) when q() reports false.
             */
            @Override
            public final StringSetWrapper d() {
                StringSetWrapper wrapper = h();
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
            public final StringSetWrapper h() {
                StringSetWrapper wrapper = new StringSetWrapper(this, (byte) 0);
                // Only an owned list goes through e(); the bit is then cleared, so a later change
                // makes a new z first.
                if ((bitField0 & 1) == 1) {
                    strings = strings.e();
                    bitField0 &= ~1;
                }
                StringSetWrapper.setStrings(wrapper, strings);
                N();
                return wrapper;
            }

            public final void ensureStringsIsMutable() {
                if ((bitField0 & 1) != 1) {
                    // Copies into a new z so changes never reach a list shared with a built
                    // message.
                    strings = new z(strings);
                    bitField0 |= 1;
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

            public final StringSetWrapper getDefaultInstanceForType() {
                return StringSetWrapper.getDefaultInstance();
            }

            public final Builder mergeFrom(StringSetWrapper wrapper) {
                if (wrapper == StringSetWrapper.getDefaultInstance()) {
                    return this;
                }
                // An empty builder list borrows the message's list and clears bit 1; otherwise the
                // strings are appended after the existing ones.
                if (!StringSetWrapper.stringsOf(wrapper).isEmpty()) {
                    if (strings.isEmpty()) {
                        strings = StringSetWrapper.stringsOf(wrapper);
                        bitField0 &= ~1;
                    } else {
                        ensureStringsIsMutable();
                        strings.addAll(StringSetWrapper.stringsOf(wrapper));
                    }
                    P();
                }
                // Unknown fields are merged through G whether or not any strings were present.
                G(StringSetWrapper.unknownFieldsOf(wrapper));
                P();
                return this;
            }

            @Override
            public final Builder D_2(af other) {
                // Non-StringSetWrapper messages use the superclass merge.
                if (other instanceof StringSetWrapper) {
                    return mergeFrom((StringSetWrapper) other);
                }
                super.D_2(other);
                return this;
            }

            @Override
            public final l.a g() {
                return EventMessage.getStringSetWrapperDescriptor();
            }

            /**
             * On a parse error the partial message from e.a is merged before what e.a() returns is
             * thrown, so the builder keeps every string read before the failure.
             */
            @Override
            public final Builder F_2(com.crittercism.pblf.i input, r extensionRegistry) throws IOException {
                StringSetWrapper unfinished = null;
                StringSetWrapper parsed;
                try {
                    try {
                        parsed = (StringSetWrapper) StringSetWrapper.rawParser().c(input, extensionRegistry);
                    } catch (w e) {
                        unfinished = (StringSetWrapper) e.a;
                        throw e.a();
                    }
                } catch (Throwable e) {
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw e;
                }
                // Only a non-null parse result is merged.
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

            /**
             * Bridge overrides forwarding the generic interface methods to the typed methods so
             * each returns this Builder.
             */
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

            public Builder(u.b parent, byte unused) {
                this(parent);
            }

            private Builder() {
                StringSetWrapper.alwaysUseFieldBuilders();
            }

            public Builder(u.b parent) {
                super(parent);
                StringSetWrapper.alwaysUseFieldBuilders();
            }
        }
    }

    public interface StringSetWrapperOrBuilder extends ai {}
}
