/*
 * Defines two message types, EntityExtension and EventExtension, plus the OperationType enum and a
 * set of descriptor and accessor-table fields. EntityExtension holds a single int operationType,
 * and EventExtension holds an optional UUIDWrapper. Bytes come in through each type's PARSER,
 * which calls a constructor that reads tags in a loop and keeps tags it does not handle in
 * unknownFields. Bytes go out through n(), whose size j() computes and caches. Builders gather
 * values with setters or mergeFrom and produce a message in h(), and d() adds the q() check to
 * that. Hash codes and sizes are stored in a_4 and e_3 on first use, so a field changed after that
 * first call is not reflected in them.
 */
package com.crittercism.pblf;

import java.io.IOException;
import java.util.Objects;

public final class EventMessage {
    /**
     * fileDescriptor is the only descriptor field here that is not final, so it can be reassigned
     * after class setup.
     */
    public static l.g fileDescriptor;
    /**
     * Of the ten l.a descriptors, six have a matching u.f accessor table: alpha, beta, epsilon,
     * eta, theta and iota. Gamma, delta, zeta and kappa have none.
     */
    public static final l.a alphaDescriptor;
    public static final u.f alphaAccessorTable;
    public static final l.a betaDescriptor;
    public static final u.f betaAccessorTable;
    public static final l.a gammaDescriptor;
    public static final l.a deltaDescriptor;
    public static final l.a epsilonDescriptor;
    public static final u.f epsilonAccessorTable;
    public static final l.a zetaDescriptor;
    public static final l.a etaDescriptor;
    public static final u.f etaAccessorTable;
    public static final l.a thetaDescriptor;
    public static final u.f thetaAccessorTable;
    public static final l.a iotaDescriptor;
    public static final u.f iotaAccessorTable;
    public static final l.a kappaDescriptor;

    /**
     * Used as the third type argument of the uuidBuilder field in EventExtension.Builder.
     */
    public interface UUIDWrapperOrBuilder extends ai {}

    /**
     * Each constant carries the number given in its constructor: 0 to 7 for the named operations
     * and -1 for UNRECOGNIZED.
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

        /**
         * Holds the constructor number even for UNRECOGNIZED, so reading value directly gives -1
         * where a() would throw.
         */
        public final int value;

        static {
            new v.b<OperationType>() {};
            values();
        }

        OperationType(int value) {
            this.value = value;
        }

        @Override
        public final int a() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    /**
     * Stores operationType as a raw int rather than an OperationType constant. A number outside
     * the enum therefore survives a parse-and-write round trip unchanged.
     */
    public static final class EntityExtension extends u implements EntityExtensionOrBuilder {
        /**
         * Built by the private constructor with operationType 0. Both b() and Builder.mergeFrom
         * compare against this object by identity.
         */
        public static final EntityExtension DEFAULT_INSTANCE = new EntityExtension();
        /**
         * Delegates to the parsing constructor; the byte argument only selects that overload.
         */
        public static final t.b<EntityExtension> PARSER = new com.crittercism.pblf.d() {
            @Override
            public final Object c(com.crittercism.pblf.i input, r extensionRegistry) throws w {
                return new EntityExtension(input, extensionRegistry, (byte) 0);
            }
        };
        /**
         * -1 means not yet checked, 1 means the check passed and 0 means it failed. q() reads this
         * field and fills it in.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * A value of 0 equals UNKNOWN_OPERATION.a(). j(), n() and Builder.mergeFrom all treat 0 as
         * unset.
         */
        public int operationType;

        public EntityExtension(com.crittercism.pblf.i input, r extensionRegistry, byte marker) throws w {
            this(input, extensionRegistry);
        }

        /**
         * The static accessors let Builder reach the field. h() uses setOperationTypeOf to copy
         * the builder's value into a freshly built message.
         */
        public static int getOperationTypeOf(EntityExtension extension) {
            return extension.operationType;
        }

        public static int setOperationTypeOf(EntityExtension extension, int value) {
            extension.operationType = value;
            return value;
        }

        /**
         * Exposes f_3, which the parsing constructor fills from unknownFields, so that
         * Builder.mergeFrom can pass it on to G.
         */
        public static ax unknownFieldsOf(EntityExtension extension) {
            return extension.f_3;
        }

        public static t.b internalParser() {
            return PARSER;
        }

        public static EntityExtension getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final l.a getDescriptor() {
            return EventMessage.entityExtensionDescriptor();
        }

        /**
         * DEFAULT_INSTANCE.b() takes the short path in b() and yields an empty builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.b();
        }

        /**
         * Starts from an empty builder and then copies the message through mergeFrom. An
         * operationType of 0 in the message leaves the builder at 0.
         */
        public static Builder newBuilder(EntityExtension extension) {
            return DEFAULT_INSTANCE.b().mergeFrom(extension);
        }

        public static t.b<EntityExtension> parser() {
            return PARSER;
        }

        @Override
        public final u.f R() {
            // Looks up the accessor table keyed by both the message class and its Builder class.
            return EventMessage.entityExtensionAccessorTable().c(EntityExtension.class, Builder.class);
        }

        @Override
        public final af.a T(u.b parent) {
            return new Builder(parent, (byte) 0);
        }

        @Override
        public final EntityExtension a_5() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final t.b<EntityExtension> e() {
            return PARSER;
        }

        public final int getOperationTypeValue() {
            return operationType;
        }

        @Override
        public final boolean equals(Object o) {
            // result is never changed; the answer comes from the test on the return line.
            boolean result = true;
            if (o == this) {
                return true;
            }
            if (!(o instanceof EntityExtension)) {
                return super.equals(o);
            }
            EntityExtension extension = (EntityExtension) o;
            // Equal only when operationType and f_3 both match. For example, 4 against 3 returns
            // false before f_3 is compared at all.
            return (operationType == extension.operationType ? 1 : 0) == 0 || !f_3.equals(extension.f_3) ? false : result;
        }

        @Override
        public final Builder o() {
            return newBuilder();
        }

        @Override
        public final int hashCode() {
            // A cached value of 0 means not yet computed, so a hash that actually comes out as 0
            // is recomputed on every call.
            int hash = this.a_4;
            if (hash != 0) {
                return hash;
            }
            // With descriptor hash D, operationType 4 and unknown-field hash U, the result is
            // (((D+779)*37+1)*53+4)*29+U. operationType is mixed in even when it is 0.
            return this.a_4 = (((getDescriptor().hashCode() + 779) * 37 + 1) * 53 + operationType) * 29 + f_3.hashCode();
        }

        @Override
        public final int j() {
            // A value of -1 in e_3 means the size has not been computed yet.
            int size = this.e_3;
            if (size != -1) {
                return size;
            }
            // Field 1 counts only when operationType is nonzero, matching n(). PUT (6) adds j0(1,
            // 6), while a default message sizes as f_3.j() alone.
            return this.e_3 = (operationType != OperationType.UNKNOWN_OPERATION.a() ? 0 + com.crittercism.pblf.j.j0(1, operationType) : 0)
                    + f_3.j();
        }

        @Override
        public final Builder b() {
            // The default instance has nothing to copy, so a fresh Builder is returned without
            // calling mergeFrom.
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
            // Skipping 0 keeps the written bytes in step with the size from j(); if the two rules
            // differed, the computed size would not match the output.
            if (operationType != OperationType.UNKNOWN_OPERATION.a()) {
                output.E(1, operationType);
            }
            f_3.n(output);
        }

        @Override
        public final boolean q() {
            // No field is checked here. A first call with -1 stores 1 and returns true, and later
            // calls answer from the stored byte.
            byte initialized = memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Used by Builder.h(). Field values are set after construction through setOperationTypeOf,
         * not taken from the builder here.
         */
        public EntityExtension(u.a builder, byte marker) {
            this(builder);
        }

        @Override
        public final ag a() {
            return a_5();
        }

        public EntityExtension(u.a<?> builder) {
            super(builder);
        }

        /**
         * Used for DEFAULT_INSTANCE and as the first step of the parsing constructor, so parsing
         * starts from operationType 0.
         */
        private EntityExtension() {
            operationType = 0;
        }

        public EntityExtension(com.crittercism.pblf.i input, r extensionRegistry) throws w {
            this();
            // extensionRegistry must be non-null even though it is only passed on to O.
            Objects.requireNonNull(extensionRegistry);
            // unknownFields collects tags this class does not read. It is turned into f_3 on both
            // the normal and the failing path.
            ax.a unknownFields = ax.r();
            int done = 0;
            // Reads tags until the end of input or a tag that ends the message.
            while (done == 0) {
                try {
                    try {
                        int tag = input.a();
                        if (tag != 0) {
                            // Tag 8 is field number 1 with wire type 0 (1*8+0), read as an int by
                            // input.z(). A repeated tag 8 overwrites the earlier value, so the
                            // last one wins.
                            if (tag == 8) {
                                operationType = input.z();
                                continue;
                            }
                            // Any other tag goes to O together with unknownFields. A true result
                            // keeps the loop reading; false falls through and ends it.
                            if (O(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (w exception) {
                        // Attaches the partly filled message to the exception. Builder.F_2 reads
                        // it from exception.a and merges what was read.
                        exception.a = this;
                        throw exception;
                    } catch (IOException ioException) {
                        // The IOException is wrapped in w so that it can carry the partial message
                        // the same way.
                        w exception = new w(ioException);
                        exception.a = this;
                        throw exception;
                    }
                } catch (Throwable throwable) {
                    // f_3 and V() are set before rethrowing, so the partial message attached above
                    // also has its unknown fields.
                    f_3 = unknownFields.y();
                    V();
                    throw throwable;
                }
            }
            // The normal exit repeats the same two steps that the failing path performs.
            f_3 = unknownFields.y();
            V();
        }

        public static boolean alwaysUseFieldBuilders() {
            return false;
        }

        /**
         * Keeps its own copy of operationType. h() copies it into each new message, so later
         * setter calls do not alter messages already built.
         */
        public static final class Builder extends u.a implements EntityExtensionOrBuilder {
            public int operationType = 0;

            public Builder(byte marker) {
                this();
            }

            @Override
            public final u.f S() {
                return EventMessage.entityExtensionAccessorTable().c(EntityExtension.class, Builder.class);
            }

            @Override
            public final u.a V_2(ax unknownFields) {
                // Routes through G, which calls super.V_2 and narrows the result to Builder.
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
            public final EntityExtension d() {
                // d() is h() followed by the q() check. If the check fails, it throws what b.a.y
                // returns for that message.
                EntityExtension extension = h();
                if (!extension.q()) {
                    throw com.crittercism.pblf.b.a.y(extension);
                }
                return extension;
            }

            @Override
            public final af a_5() {
                return defaultInstanceForType();
            }

            @Override
            public final EntityExtension h() {
                // Constructs the message, copies operationType into it and calls N(). No q() check
                // is done here, unlike d().
                EntityExtension extension = new EntityExtension(this, (byte) 0);
                EntityExtension.setOperationTypeOf(extension, operationType);
                N();
                return extension;
            }

            @Override
            public final Builder C_2() {
                return (Builder) super.C_2();
            }

            public final EntityExtension defaultInstanceForType() {
                return EntityExtension.getDefaultInstance();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return C_2();
            }

            public final Builder mergeFrom(EntityExtension extension) {
                // Merging the shared default instance changes nothing, so the method returns at
                // once.
                if (extension == EntityExtension.getDefaultInstance()) {
                    return this;
                }
                // Only a nonzero value overwrites. A builder holding 4 keeps 4 when merged with a
                // 0 message and becomes 3 when merged with a 3 message.
                if (EntityExtension.getOperationTypeOf(extension) != 0) {
                    setOperationTypeValue(extension.getOperationTypeValue());
                }
                // The other message's f_3 is passed to G before P() is called.
                G(EntityExtension.unknownFieldsOf(extension));
                P();
                return this;
            }

            @Override
            public final Builder D_2(af other) {
                // An EntityExtension takes the typed mergeFrom; any other message goes to
                // super.D_2.
                if (other instanceof EntityExtension) {
                    return mergeFrom((EntityExtension) other);
                }
                super.D_2(other);
                return this;
            }

            @Override
            public final Builder F_2(com.crittercism.pblf.i input, r extensionRegistry) throws IOException {
                EntityExtension unfinished = null;
                EntityExtension parsed;
                try {
                    try {
                        parsed = (EntityExtension) EntityExtension.internalParser().c(input, extensionRegistry);
                    } catch (w exception) {
                        // Recovers the partial message the parsing constructor attached, then
                        // throws whatever exception.a() returns.
                        unfinished = (EntityExtension) exception.a;
                        throw exception.a();
                    }
                } catch (Throwable throwable) {
                    // The partial message is merged before rethrowing, so the builder keeps the
                    // fields read before the failure.
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw throwable;
                }
                // On success, the parsed message is merged into this builder rather than replacing
                // it.
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            }

            @Override
            public final l.a g() {
                return EventMessage.entityExtensionDescriptor();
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
             * Stores any int without checking it against OperationType, then calls P().
             */
            public final Builder setOperationTypeValue(int value) {
                operationType = value;
                P();
                return this;
            }

            @Override
            public final Builder X_2(ax unknownFields) {
                // X_2 goes to super.H, whereas G goes to super.V_2, so p0 and V_2 take different
                // paths.
                return (Builder) super.H(unknownFields);
            }

            /**
             * The bridge methods only forward: p0 to X_2, s to D_2, u0 and x_3 to F_2, v_3 to C_2
             * and x0 to J_2.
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

            /**
             * Used by T(parent) to create a builder attached to a parent.
             */
            public Builder(u.b parent, byte marker) {
                this(parent);
            }

            /**
             * Reached through Builder(byte), which newBuilder and b() use.
             */
            private Builder() {
                EntityExtension.alwaysUseFieldBuilders();
            }

            public Builder(u.b parent) {
                super(parent);
                EntityExtension.alwaysUseFieldBuilders();
            }
        }
    }

    public interface EntityExtensionOrBuilder extends ai {}

    /**
     * Holds an optional UUIDWrapper, with presence tracked by null rather than by value. A uuid
     * equal to the default instance still counts as present.
     */
    public static final class EventExtension extends u implements EventExtensionOrBuilder {
        public static final EventExtension DEFAULT_INSTANCE = new EventExtension();
        public static final t.b<EventExtension> PARSER = new com.crittercism.pblf.d() {
            @Override
            public final Object c(com.crittercism.pblf.i input, r extensionRegistry) throws w {
                return new EventExtension(input, extensionRegistry, (byte) 0);
            }
        };
        public byte memoizedIsInitialized = -1;
        /**
         * A null value means unset. getUuid hides the null, and hasUuid exposes it.
         */
        public UUIDWrapper uuid;

        public EventExtension(com.crittercism.pblf.i input, r extensionRegistry, byte marker) throws w {
            this(input, extensionRegistry);
        }

        /**
         * Used by Builder.h() to place the chosen uuid into a freshly built message.
         */
        public static UUIDWrapper setUuidOf(EventExtension extension, UUIDWrapper value) {
            extension.uuid = value;
            return value;
        }

        public static ax unknownFieldsOf(EventExtension extension) {
            return extension.f_3;
        }

        public static t.b internalParser() {
            return PARSER;
        }

        public static EventExtension getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final l.a getDescriptor() {
            return EventMessage.eventExtensionDescriptor();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.b();
        }

        public static Builder newBuilder(EventExtension extension) {
            return DEFAULT_INSTANCE.b().mergeFrom(extension);
        }

        public static t.b<EventExtension> parser() {
            return PARSER;
        }

        @Override
        public final u.f R() {
            return EventMessage.eventExtensionAccessorTable().c(EventExtension.class, Builder.class);
        }

        @Override
        public final af.a T(u.b parent) {
            return new Builder(parent, (byte) 0);
        }

        @Override
        public final EventExtension a_5() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Substitutes UUIDWrapper.getDefaultInstance() for null, so callers must use hasUuid to
         * tell unset from set-to-default.
         */
        public final UUIDWrapper getUuid() {
            UUIDWrapper value = uuid;
            return value == null ? UUIDWrapper.getDefaultInstance() : value;
        }

        @Override
        public final t.b<EventExtension> e() {
            return PARSER;
        }

        public final boolean hasUuid() {
            return uuid != null;
        }

        @Override
        public final boolean equals(Object o) {
            boolean result = true;
            if (o == this) {
                return true;
            }
            if (!(o instanceof EventExtension)) {
                return super.equals(o);
            }
            EventExtension extension = (EventExtension) o;
            int same;
            // same starts as 1 only when both messages agree on whether a uuid is present.
            if (hasUuid() == extension.hasUuid()) {
                same = 1;
            } else {
                same = 0;
            }
            // When both have a uuid, the values must also be equal. When neither has one, same
            // stays 1 from the presence check.
            if (hasUuid()) {
                if (same != 0 && getUuid().equals(extension.getUuid())) {
                    same = 1;
                } else {
                    same = 0;
                }
            }
            // Even with matching uuids, different f_3 values make the messages unequal.
            return same == 0 || !f_3.equals(extension.f_3) ? false : result;
        }

        @Override
        public final Builder o() {
            return newBuilder();
        }

        @Override
        public final int hashCode() {
            int hash = this.a_4;
            if (hash != 0) {
                return hash;
            }
            // A cached a_4 of 0 means not yet computed, as in EntityExtension.
            int base = getDescriptor().hashCode() + 779;
            // Without a uuid, the hash is (D+779)*29+U. With a uuid whose hash is H, it is
            // (((D+779)*37+1)*53+H)*29+U.
            return this.a_4 = (hasUuid() ? (base * 37 + 1) * 53 + getUuid().hashCode() : base) * 29 + f_3.hashCode();
        }

        @Override
        public final int j() {
            int size = this.e_3;
            if (size != -1) {
                return size;
            }
            // Field 1 counts whenever uuid is non-null, even if it equals the default instance,
            // unlike the zero test in EntityExtension.j().
            return this.e_3 = (uuid != null ? 0 + com.crittercism.pblf.j.N(1, getUuid()) : 0) + f_3.j();
        }

        @Override
        public final Builder b() {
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
            // Uses the same non-null test as j(), so the size and the written bytes agree.
            if (uuid != null) {
                output.m(1, getUuid());
            }
            f_3.n(output);
        }

        @Override
        public final boolean q() {
            // As in EntityExtension, the first call stores 1 without checking any field.
            byte initialized = memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public EventExtension(u.a builder, byte marker) {
            this(builder);
        }

        @Override
        public final ag a() {
            return a_5();
        }

        public EventExtension(u.a<?> builder) {
            super(builder);
        }

        /**
         * Leaves uuid null, so the default instance and a fresh parse both start unset.
         */
        private EventExtension() {}

        public EventExtension(com.crittercism.pblf.i input, r extensionRegistry) throws w {
            this();
            Objects.requireNonNull(extensionRegistry);
            ax.a unknownFields = ax.r();
            int done = 0;
            // Reads tags until the end of input or a tag that ends the message.
            while (done == 0) {
                try {
                    try {
                        int tag = input.a();
                        if (tag != 0) {
                            // Tag 10 is field number 1 with wire type 2 (1*8+2), parsed as a
                            // nested message with UUIDWrapper.parser().
                            if (tag == 10) {
                                // A repeated uuid field is merged into the one read before.
                                UUIDWrapper.Builder builder = null;
                                // A builder is taken from the earlier uuid before the field is
                                // overwritten by the new parse.
                                UUIDWrapper existing = uuid;
                                if (existing != null) {
                                    builder = existing.b();
                                }
                                // If input.c throws, this assignment does not happen, and the
                                // partial message attached to the exception keeps the earlier
                                // uuid.
                                UUIDWrapper wrapper = uuid = input.c(UUIDWrapper.parser(), extensionRegistry);
                                if (builder != null) {
                                    // The newly parsed value is merged onto the earlier one, and
                                    // the result replaces uuid.
                                    builder.mergeFrom(wrapper);
                                    uuid = builder.h();
                                }
                                continue;
                            }
                            // Unhandled tags go to O, exactly as in EntityExtension's parsing
                            // constructor.
                            if (O(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (w exception) {
                        // Attaches the partial message for Builder.F_2, just as EntityExtension
                        // does.
                        exception.a = this;
                        throw exception;
                    } catch (IOException ioException) {
                        w exception = new w(ioException);
                        exception.a = this;
                        throw exception;
                    }
                } catch (Throwable throwable) {
                    // f_3 is filled before rethrowing, so the attached partial message carries the
                    // tags collected so far.
                    f_3 = unknownFields.y();
                    V();
                    throw throwable;
                }
            }
            f_3 = unknownFields.y();
            V();
        }

        public static boolean alwaysUseFieldBuilders() {
            return false;
        }

        /**
         * When uuidBuilder is non-null, it takes over: h(), mergeUuid and setUuid use it instead
         * of the uuid field.
         */
        public static final class Builder extends u.a implements EventExtensionOrBuilder {
            public aq<UUIDWrapper, UUIDWrapper.Builder, UUIDWrapperOrBuilder> uuidBuilder;
            /**
             * A null value means no uuid has been set or merged yet.
             */
            public UUIDWrapper uuid = null;

            public Builder(byte marker) {
                this();
            }

            @Override
            public final u.f S() {
                return EventMessage.eventExtensionAccessorTable().c(EventExtension.class, Builder.class);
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
            public final EventExtension d() {
                // Builds through h() and rejects the result if q() reports failure.
                EventExtension extension = h();
                if (!extension.q()) {
                    throw com.crittercism.pblf.b.a.y(extension);
                }
                return extension;
            }

            @Override
            public final af a_5() {
                return defaultInstanceForType();
            }

            @Override
            public final EventExtension h() {
                // Takes the uuid from fieldBuilder.g() when uuidBuilder is set, and from the plain
                // uuid field otherwise. The chosen value may be null.
                EventExtension extension = new EventExtension(this, (byte) 0);
                aq<UUIDWrapper, UUIDWrapper.Builder, UUIDWrapperOrBuilder> fieldBuilder = uuidBuilder;
                if (fieldBuilder == null) {
                    EventExtension.setUuidOf(extension, uuid);
                } else {
                    EventExtension.setUuidOf(extension, fieldBuilder.g());
                }
                N();
                return extension;
            }

            @Override
            public final Builder C_2() {
                return (Builder) super.C_2();
            }

            public final EventExtension defaultInstanceForType() {
                return EventExtension.getDefaultInstance();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return C_2();
            }

            /**
             * Merges rather than replaces. Without uuidBuilder, an existing uuid is merged with
             * value through a new UUIDWrapper builder; with no existing uuid, value is stored as
             * given. P() is called only on that path, while the uuidBuilder path hands value to
             * e().
             */
            public final Builder mergeUuid(UUIDWrapper value) {
                aq<UUIDWrapper, UUIDWrapper.Builder, UUIDWrapperOrBuilder> fieldBuilder = uuidBuilder;
                if (fieldBuilder == null) {
                    UUIDWrapper current = uuid;
                    if (current != null) {
                        // Builds with h() rather than d(), so the merged UUIDWrapper is not passed
                        // through a q() check here.
                        uuid = UUIDWrapper.newBuilder(current).mergeFrom(value).h();
                    } else {
                        uuid = value;
                    }
                    P();
                } else {
                    fieldBuilder.e(value);
                }
                return this;
            }

            public final Builder mergeFrom(EventExtension extension) {
                // Merging the shared default instance changes nothing.
                if (extension == EventExtension.getDefaultInstance()) {
                    return this;
                }
                // A present uuid is merged into the builder's own value through mergeUuid, not
                // swapped in.
                if (extension.hasUuid()) {
                    mergeUuid(extension.getUuid());
                }
                // The other message's f_3 goes to G before P() is called.
                G(EventExtension.unknownFieldsOf(extension));
                P();
                return this;
            }

            @Override
            public final Builder D_2(af other) {
                // An EventExtension takes the typed mergeFrom; any other message goes to
                // super.D_2.
                if (other instanceof EventExtension) {
                    return mergeFrom((EventExtension) other);
                }
                super.D_2(other);
                return this;
            }

            @Override
            public final l.a g() {
                return EventMessage.eventExtensionDescriptor();
            }

            @Override
            public final Builder F_2(com.crittercism.pblf.i input, r extensionRegistry) throws IOException {
                EventExtension unfinished = null;
                EventExtension parsed;
                try {
                    try {
                        parsed = (EventExtension) EventExtension.internalParser().c(input, extensionRegistry);
                    } catch (w exception) {
                        // As in EntityExtension.Builder.F_2, the partial message is recovered and
                        // merged before the exception leaves.
                        unfinished = (EventExtension) exception.a;
                        throw exception.a();
                    }
                } catch (Throwable throwable) {
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw throwable;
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

            /**
             * Replaces any current uuid, unlike mergeUuid. The null check applies only when
             * uuidBuilder is null; otherwise value is passed straight to d().
             */
            public final Builder setUuid(UUIDWrapper value) {
                aq<UUIDWrapper, UUIDWrapper.Builder, UUIDWrapperOrBuilder> fieldBuilder = uuidBuilder;
                if (fieldBuilder == null) {
                    Objects.requireNonNull(value);
                    uuid = value;
                    P();
                } else {
                    fieldBuilder.d(value);
                }
                return this;
            }

            @Override
            public final Builder K(l.f field, Object value) {
                return (Builder) super.W_2(field, value);
            }

            @Override
            public final Builder X_2(ax unknownFields) {
                // Like the EntityExtension builder, X_2 goes to super.H while G goes to super.V_2.
                return (Builder) super.H(unknownFields);
            }

            /**
             * The bridges p0, s, u0, v_3, x_3 and x0 only forward to X_2, D_2, F_2, C_2, F_2 and
             * J_2.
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

            /**
             * Used by T(parent) to create a builder attached to a parent.
             */
            public Builder(u.b parent, byte marker) {
                this(parent);
            }

            /**
             * Reached through Builder(byte), which newBuilder and b() use.
             */
            private Builder() {
                EventExtension.alwaysUseFieldBuilders();
            }

            public Builder(u.b parent) {
                super(parent);
                EventExtension.alwaysUseFieldBuilders();
            }
        }
    }

    public interface EventExtensionOrBuilder extends ai {}
}
