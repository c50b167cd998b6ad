/*
 * Defines an event message with a name, an optional timestamp, a string-keyed attribute map and at
 * most one of two extension messages, together with its builder, its parser and the code that
 * sizes and writes its encoded form. The parsing constructor reads tagged fields from an input,
 * and j() and n() size and write the same field numbers (1, 2, 3, 10, 11) in ascending order.
 * Builder gathers values and assembles an Event in h() through Event's static setters. Event keeps
 * its name as either a String or an h and converts between the two on demand, and it caches its
 * hash and encoded size after the first computation. The pair extension_ and extensionCase_ must
 * change together, because the case number alone decides which type extension_ is cast to.
 */
package com.crittercism.pblf;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

public final class EventMessage
{
    public static l.g descriptor;
    /**
     * Descriptor and accessor-table fields come in pairs, one pair per wrapper or extension type;
     * Event has only its accessor table here and obtains its descriptor through
     * getEventDescriptor().
     */
    public static final l.a valueFieldDescriptor;
    public static final u.f valueFieldAccessorTable;
    public static final l.a eventExtensionDescriptor;
    public static final u.f eventExtensionAccessorTable;
    public static final u.f entityExtensionAccessorTable;
    public static final l.a entityExtensionDescriptor;
    public static final u.f numberListWrapperAccessorTable;
    public static final l.a numberListWrapperDescriptor;
    public static final l.a stringListWrapperDescriptor;
    public static final u.f stringListWrapperAccessorTable;
    public static final l.a numberSetWrapperDescriptor;
    public static final u.f numberSetWrapperAccessorTable;
    public static final l.a stringSetWrapperDescriptor;
    public static final u.f stringSetWrapperAccessorTable;
    public static final l.a attributeListWrapperDescriptor;
    public static final u.f attributeListWrapperAccessorTable;
    public static final l.a attributeMapListWrapperDescriptor;
    public static final u.f attributeMapListWrapperAccessorTable;
    public static final u.f uuidWrapperAccessorTable;
    public static final l.a uuidWrapperDescriptor;
    public static final u.f eventAccessorTable;

    public interface EntityExtensionOrBuilder extends ai
    {
    }

    public interface EventExtensionOrBuilder extends ai
    {
    }

    public static final class Event
            extends u
            implements EventOrBuilder
    {
        /**
         * Built by the private constructor, so its name is "" and every other field is null or 0.
         * b() and Builder.mergeFrom compare against this exact instance to skip work.
         */
        public static final Event DEFAULT_INSTANCE = new Event();
        /**
         * Delegates to the parsing constructor. The trailing byte only selects that constructor
         * overload and is ignored.
         */
        public static final t.b<Event> PARSER = new com.crittercism.pblf.d()
        {
            @Override
            public final Object c(final com.crittercism.pblf.i input, final r extensionRegistry)
                    throws w
            {
                return new Event(input, extensionRegistry, (byte) 0);
            }
        };
        /**
         * Only written by clearPresenceBits, which sets it to 0 whatever bits are passed.
         */
        public int presenceBits;
        /**
         * 0 means no extension, 10 means extension_ holds an EventExtension, and 11 means it holds
         * an EntityExtension; the casts in equals, hashCode, j() and n() rely on this.
         */
        public int extensionCase_ = 0;
        /**
         * Tri-state cache for q(): -1 not yet computed, 0 false, 1 true.
         */
        public byte memoizedInitialized = -1;
        /**
         * Holds either a String or an h. getEventName() and getEventNameBytes() each replace it
         * with the form they return, so alternating calls switch the stored form back and forth.
         */
        public volatile Object eventName_;
        public Object extension_;
        /**
         * Stays null until parsing meets a field 3 entry or Builder.h() assigns a map; readers go
         * through internalGetAttributes(), which substitutes an empty default.
         */
        public ad<String, ValueField> attributesMap;
        /**
         * Null means the timestamp is absent. getTimestamp() then returns Timestamp.Z() instead,
         * and hasTimestamp() reports false.
         */
        public Timestamp timestamp;

        public Event(final com.crittercism.pblf.i input, final r extensionRegistry, final byte unused)
                throws w
        {
            this(input, extensionRegistry);
        }

        /**
         * Clears the presence bits; the given value is ignored.
         */
        public static int clearPresenceBits(final Event event, final int bits)
        {
            event.presenceBits = 0;
            return 0;
        }

        /**
         * These static setters and getters let Builder.h() fill in the fields of a freshly
         * constructed Event; each setter returns the value it stored.
         */
        public static Timestamp setTimestamp(final Event event, final Timestamp value)
        {
            event.timestamp = value;
            return value;
        }

        public static ad getAttributesMap(final Event event)
        {
            return event.attributesMap;
        }

        public static ad setAttributesMap(final Event event, final ad attributes)
        {
            event.attributesMap = attributes;
            return attributes;
        }

        public static Object setEventName(final Event event, final Object name)
        {
            event.eventName_ = name;
            return name;
        }

        public static int setExtensionCase(final Event event, final int extensionCase)
        {
            event.extensionCase_ = extensionCase;
            return extensionCase;
        }

        public static t.b getParser()
        {
            return PARSER;
        }

        public static Object getRawEventName(final Event event)
        {
            return event.eventName_;
        }

        public static Object setExtension(final Event event, final Object extension)
        {
            event.extension_ = extension;
            return extension;
        }

        public static ad internalGetAttributesOf(final Event event)
        {
            return event.internalGetAttributes();
        }

        /**
         * Gives Builder.mergeFrom access to another event's f_3 so its unknown fields can be
         * merged.
         */
        public static ax getUnknownFieldsOf(final Event event)
        {
            return event.f_3;
        }

        public static Event getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        public static final l.a getDescriptor()
        {
            return EventMessage.getEventDescriptor();
        }

        /**
         * Yields an empty builder, because b() skips merging when it is called on
         * DEFAULT_INSTANCE.
         */
        public static Builder newBuilder()
        {
            return DEFAULT_INSTANCE.b();
        }

        public static t.b<Event> parser()
        {
            return PARSER;
        }

        @Override
        public final Builder b()
        {
            // For the default instance a blank builder is returned; for any other event the new
            // builder is seeded through mergeFrom, so an empty name in this event is not copied.
            return this == DEFAULT_INSTANCE
                    ? new Builder((byte) 0)
                    : new Builder((byte) 0)
                    .mergeFrom(this);
        }

        @Override
        public final u.f R()
        {
            return EventMessage.getEventFieldAccessorTable()
                    .c(
                            Event.class,
                            Builder.class
                    );
        }

        /**
         * Field 3 is the only map field. Any other number, for example 2, throws a
         * RuntimeException naming that number.
         */
        @Override
        public final ad S(
                final int number
        )
        {
            if (number == 3) {
                return this.internalGetAttributes();
            }
            throw new RuntimeException("Invalid map field number: " + number);
        }

        @Override
        public final af.a T(final u.b builderParent)
        {
            return new Builder(builderParent, (byte) 0);
        }

        @Override
        public final t.b<Event> e()
        {
            return PARSER;
        }

        @Override
        public final boolean equals(final Object obj)
        {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Event)) {
                return super.equals(obj);
            }
            final Event other = (Event) obj;
            if (!this.getEventName().equals(other.getEventName()) || this.hasTimestamp() != other.hasTimestamp()) {
                return false;
            }
            if (this.hasTimestamp() && !this.getTimestamp().equals(other.getTimestamp())) {
                return false;
            }
            if (!this.internalGetAttributes().equals(other.internalGetAttributes())) {
                return false;
            }
            if (!this.getExtensionCase().equals(other.getExtensionCase())) {
                return false;
            }
            // Reached only when both extension cases match. Case 0 compares nothing here, so two
            // events without an extension go straight to the unknown-field check.
            switch (this.extensionCase_) {
                case 10:
                    if (!((EventExtension) this.extension_).equals(other.getEventExt())) {
                        return false;
                    }
                    break;
                case 11:
                    if (!((EntityExtension) this.extension_).equals(other.getEntityExt())) {
                        return false;
                    }
                    break;
            }
            return this.f_3.equals(other.f_3);
        }

        /**
         * When no map has been set, returns ad.b(entryDescriptor) built from the shared entry
         * defaults, so callers never deal with a null map.
         */
        public final ad<String, ValueField> internalGetAttributes()
        {
            return this.attributesMap == null
                    ? ad.b(EventAttributeDefaults.entryDescriptor)
                    : this.attributesMap;
        }

        @Override
        public final int hashCode()
        {
            // a_4 caches the hash, and 0 means it has not been computed yet. A computed hash that
            // happens to be 0 is therefore recomputed on every call.
            int hashCode = this.a_4;
            if (hashCode != 0) {
                return hashCode;
            }
            // Each present field mixes in as (h * 37 + fieldNumber) * 53 + fieldHash. For example,
            // with h = H after the descriptor step and a name hash of N, field 1 gives (H * 37 +
            // 1) * 53 + N.
            hashCode = getDescriptor().hashCode() + 779;
            hashCode = (hashCode * 37 + 1) * 53 + this.getEventName().hashCode();
            if (this.hasTimestamp()) {
                hashCode = (hashCode * 37 + 2) * 53 + this.getTimestamp().hashCode();
            }
            // Attributes add to the hash only when the map is non-empty, so a null map and an
            // empty map hash alike, just as equals treats them alike through
            // internalGetAttributes().
            if (!this.internalGetAttributes().e().isEmpty()) {
                hashCode = (hashCode * 37 + 3) * 53 + this.internalGetAttributes().hashCode();
            }
            switch (this.extensionCase_) {
                case 10:
                    hashCode = (hashCode * 37 + 10) * 53 + ((EventExtension) this.extension_)
                            .hashCode();
                    break;
                case 11:
                    hashCode = (hashCode * 37 + 11) * 53 + ((EntityExtension) this.extension_)
                            .hashCode();
                    break;
            }
            // Unknown fields are always folded in last, with multiplier 29 instead of the 37/53
            // pair.
            hashCode = hashCode * 29 + this.f_3.hashCode();
            return this.a_4 = hashCode;
        }

        @Override
        public final int j()
        {
            // e_3 caches the encoded size, with -1 meaning not yet computed; the total is stored
            // back before it is returned.
            int size = this.e_3;
            if (size != -1) {
                return size;
            }
            size = 0;
            // The name is counted under the same s() test that n() uses to decide whether to write
            // it, so the computed size and the written bytes stay in step.
            if (!this.getEventNameBytes().s()) {
                size = u.B(1, this.eventName_);
            }
            if (this.timestamp != null) {
                size += com.crittercism.pblf.j.N(2, this.getTimestamp());
            }
            // Each attribute is sized as a complete entry message, built from the shared entry
            // defaults with its key and value, and counted under field 3; a map with k entries
            // adds k such fields.
            for (Object item : this.internalGetAttributes().e().entrySet()) {
                Map.Entry<String, ValueField> entry = (Map.Entry<String, ValueField>) item;
                size += com.crittercism.pblf.j.N(3,
                        ((ab.a)
                                ((ab.a)
                                        EventAttributeDefaults
                                                .entryDescriptor
                                                .B()
                                )
                                        .H((String) entry.getKey())
                        )
                                .J((ValueField) entry.getValue())
                                .d()
                );
            }
            // Only the active extension is counted, and the case number picks the field number (10
            // or 11) and the cast.
            if (this.extensionCase_ == 10) {
                size += com.crittercism.pblf.j.N(10, (EventExtension) this.extension_);
            }
            if (this.extensionCase_ == 11) {
                size += com.crittercism.pblf.j.N(11, (EntityExtension) this.extension_);
            }
            // Unknown fields kept from parsing are part of the size because n() writes them too.
            size += this.f_3.j();
            return this.e_3 = size;
        }

        /**
         * Returns the map view of the attributes; an event with no map set yields the empty
         * default's view.
         */
        public final Map<String, ValueField> getAttributes()
        {
            return this.internalGetAttributes().e();
        }

        @Override
        public final ax k()
        {
            return this.f_3;
        }

        @Override
        public final Event a_5()
        {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final void n(final com.crittercism.pblf.j output)
                throws IOException
        {
            // Fields are written in ascending number order (1, 2, 3, then 10 or 11), followed by
            // the unknown fields. The skip tests must match those in j() so the byte count agrees
            // with the cached size.
            if (!this.getEventNameBytes().s()) {
                u.H(output, 1, this.eventName_);
            }
            if (this.timestamp != null) {
                output.m(2, this.getTimestamp());
            }
            // The whole attribute map is written under field 3 using the shared entry defaults; an
            // empty map contributes nothing to the size in j().
            u.I(output, this.internalGetAttributes(), EventAttributeDefaults.entryDescriptor, 3);
            if (this.extensionCase_ == 10) {
                output.m(10, (EventExtension) this.extension_);
            }
            if (this.extensionCase_ == 11) {
                output.m(11, (EntityExtension) this.extension_);
            }
            this.f_3.n(output);
        }

        /**
         * Returns EntityExtension's default instance whenever the active case is not 11, so
         * callers do not need to check getExtensionCase() first.
         */
        public final EntityExtension getEntityExt()
        {
            if (this.extensionCase_ == 11) {
                return (EntityExtension) this.extension_;
            }
            return EntityExtension.getDefaultInstance();
        }

        /**
         * Same rule as getEntityExt, keyed on case 10.
         */
        public final EventExtension getEventExt()
        {
            if (this.extensionCase_ == 10) {
                return (EventExtension) this.extension_;
            }
            return EventExtension.getDefaultInstance();
        }

        @Override
        public final boolean q()
        {
            // No field is checked, so the first call stores 1 and every later call returns true.
            // Builder.d() therefore never throws because of this method.
            final byte isInitialized = this.memoizedInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedInitialized = 1;
            return true;
        }

        public final ExtensionCase getExtensionCase()
        {
            // forNumber returns null for any number other than 0, 10 and 11.
            return ExtensionCase.forNumber(this.extensionCase_);
        }

        public final Timestamp getTimestamp()
        {
            final Timestamp value = this.timestamp;
            return value == null ? Timestamp.Z() : value;
        }

        public final String getEventName()
        {
            // A name parsed from input arrives as an h. The first call decodes it with t() and
            // stores the String back, so later calls skip the decoding.
            final Object ref = this.eventName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            else {
                final com.crittercism.pblf.h bs = (com.crittercism.pblf.h) ref;
                final String s = bs.t();
                this.eventName_ = s;
                return s;
            }
        }

        public final com.crittercism.pblf.h getEventNameBytes()
        {
            // The reverse of getEventName(): a String is encoded once through h.g() and the
            // resulting h replaces it in eventName_.
            final Object ref = this.eventName_;
            if (ref instanceof String) {
                final com.crittercism.pblf.h bytes = com.crittercism.pblf.h.g((String) ref);
                this.eventName_ = bytes;
                return bytes;
            }
            else {
                return (com.crittercism.pblf.h) ref;
            }
        }

        public final boolean hasTimestamp()
        {
            return this.timestamp != null;
        }

        @Override
        public final Builder o()
        {
            return newBuilder();
        }

        public Event(final u.a builder, final byte unused)
        {
            this(builder);
        }

        @Override
        public final ag a()
        {
            return DEFAULT_INSTANCE;
        }

        public Event(final u.a<?> builder)
        {
            super(builder);
        }

        /**
         * Starts the name at "", so the default instance and a freshly parsed event with no field
         * 1 both report an empty name.
         */
        private Event()
        {
            this.eventName_ = "";
        }

        public Event(final com.crittercism.pblf.i input, final r extensionRegistry)
                throws w
        {
            this();
            // The registry is rejected up front when null, before any input is read.
            Objects.requireNonNull(extensionRegistry);
            // Local flag set: bit 4 records that the attribute map has been created during this
            // parse, so it is created only on the first field 3 entry.
            int mutable_bitField0_ = 0;
            ax.a unknownFields__ = ax.r();
            boolean done = false;
            try {
                while (!done) {
                    // Each tag is the field number times 8 plus the wire type. For example, 26 = 3
                    // * 8 + 2 is field 3 and 82 = 10 * 8 + 2 is field 10. A tag of 0 ends the
                    // loop.
                    final int tag = input.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Field 1 is stored as the raw h read from input; it is decoded to a
                        // String only when getEventName() is first called.
                        case 10:
                            this.eventName_ = input.w();
                            break;
                        // If field 2 appears more than once, the new timestamp is merged into the
                        // previous one through a builder instead of replacing it.
                        case 18: {
                            Timestamp.Builder subBuilder__ = null;
                            if (this.timestamp != null) {
                                subBuilder__ = this.timestamp.b();
                            }
                            this.timestamp = input.c(
                                    Timestamp.h0(),
                                    extensionRegistry
                            );
                            if (subBuilder__ != null) {
                                subBuilder__.d0(this.timestamp);
                                this.timestamp = subBuilder__.h();
                            }
                            break;
                        }
                        // Entries are added one per occurrence of field 3. A repeated key replaces
                        // the earlier value, because the entry's key and value are put into the
                        // map.
                        case 26: {
                            if ((mutable_bitField0_ & 4) != 4) {
                                this.attributesMap = ad
                                        .g(EventAttributeDefaults.entryDescriptor);
                                mutable_bitField0_ |= 4;
                            }
                            final ab<String, ValueField> attributesMap__ =
                                    input.c(
                                            EventAttributeDefaults
                                                    .entryDescriptor.e(),
                                            extensionRegistry
                                    );
                            ((Map<String, ValueField>) this
                                        .attributesMap.h())
                                    .put(
                                            attributesMap__.f_3,
                                            attributesMap__.g
                                    );
                            break;
                        }
                        // A second field 10 merges into the earlier EventExtension. If the case
                        // was 11 before, no sub-builder is made, so the earlier EntityExtension is
                        // discarded and the case switches to 10.
                        case 82: {
                            EventExtension.Builder subBuilder__2 = null;
                            if (this.extensionCase_ == 10) {
                                subBuilder__2 = ((EventExtension) this.extension_).b();
                            }
                            this.extension_ = input.c(
                                    EventExtension.parser2(),
                                    extensionRegistry
                            );
                            if (subBuilder__2 != null) {
                                subBuilder__2.mergeFrom((EventExtension) this.extension_);
                                this.extension_ = subBuilder__2.h();
                            }
                            this.extensionCase_ = 10;
                            break;
                        }
                        // Mirror of field 10: a second field 11 merges, while switching from case
                        // 10 replaces the earlier value.
                        case 90: {
                            EntityExtension.Builder subBuilder__3 = null;
                            if (this.extensionCase_ == 11) {
                                subBuilder__3 = ((EntityExtension) this.extension_).b();
                            }
                            this.extension_ = input.c(
                                    EntityExtension.parser2(),
                                    extensionRegistry
                            );
                            if (subBuilder__3 != null) {
                                subBuilder__3.mergeFrom((EntityExtension) this.extension_);
                                this.extension_ = subBuilder__3.h();
                            }
                            this.extensionCase_ = 11;
                            break;
                        }
                        // Unrecognised tags are passed to O together with the unknown-field
                        // collector, and parsing stops when O returns false.
                        default:
                            if (!this.O(input, unknownFields__, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            }
            catch (final w e) {
                e.a = this;
                throw e;
            }
            catch (final IOException e2) {
                final w e3 = new w(e2);
                e3.a = this;
                throw e3;
            }
            finally {
                this.f_3 = unknownFields__.y();
                this.V();
            }
        }

        /**
         * Whether nested field builders are created eagerly; always false.
         */
        public static boolean useFieldBuilders()
        {
            return false;
        }

        public static final class Builder
                extends u.a
                implements EventOrBuilder
        {
            /**
             * Holds the extension value while no sub-builder exists; extensionCase_ below says
             * which type it is.
             */
            public Object extension_;
            /**
             * When this builder is non-null it owns the timestamp, and timestamp_ is ignored by
             * h(), mergeTimestamp and setTimestamp.
             */
            public aq<Timestamp, Timestamp.Builder, k.a.c> timestampBuilder_;
            /**
             * Null until first written; internalGetMutableAttributes() creates it on demand.
             */
            public ad<String, ValueField> attributes_;
            public aq<EventExtension, EventExtension.Builder, EventExtensionOrBuilder> eventExtBuilder_;
            public aq<EntityExtension, EntityExtension.Builder, EntityExtensionOrBuilder> entityExtBuilder_;
            public int extensionCase_ = 0;
            public Object eventName_ = "";
            public Timestamp timestamp_ = null;

            public Builder(final byte unused)
            {
                this();
            }

            @Override
            public final u.f S()
            {
                return EventMessage.getEventFieldAccessorTable().c(Event.class, Builder.class);
            }

            /**
             * T returns the read-only view of field 3, while U returns the mutable map and creates
             * it if needed; both reject every other field number.
             */
            @Override
            public final ad T(final int number)
            {
                if (number != 3) {
                    throw new RuntimeException("Invalid map field number: " + number);
                }
                return this.internalGetAttributes();
            }

            @Override
            public final ad U(final int number)
            {
                if (number != 3) {
                    throw new RuntimeException("Invalid map field number: " + number);
                }
                return this.internalGetMutableAttributes();
            }

            @Override
            public final u.a V_2(final ax unknownFields)
            {
                return this.G(unknownFields);
            }

            @Override
            public final u.a W_2(final l.f field, final Object value)
            {
                return this.K(field, value);
            }

            @Override
            public final Builder J_2(final l.f field, final Object value)
            {
                return (Builder) super.J_2(field, value);
            }

            /**
             * Same as h() plus the q() check; because q() performs no field checks, the result of
             * h() is always returned.
             */
            @Override
            public final Event d()
            {
                final Event event = this.h();
                if (!event.q()) {
                    throw com.crittercism.pblf.b.a.y(event);
                }
                return event;
            }

            @Override
            public final af a_5()
            {
                return this.getDefaultEvent();
            }

            /**
             * Copies each builder field into a new Event, reading from a sub-builder through g()
             * where one exists. The extension is copied only for case 10 or 11, and the case
             * number is set last so it matches the stored object.
             */
            @Override
            public final Event h()
            {
                final Event event = new Event(this, (byte) 0);
                Event.setEventName(event, this.eventName_);
                final aq<Timestamp, Timestamp.Builder, k.a.c> timestampBuilder = this.timestampBuilder_;
                if (timestampBuilder == null) {
                    Event.setTimestamp(event, this.timestamp_);
                } else {
                    Event.setTimestamp(event, timestampBuilder.g());
                }
                Event.setAttributesMap(event, this.internalGetAttributes());
                // Clearing a on the map now shared with the event makes the next
                // internalGetMutableAttributes() call in this builder replace attributes_ with
                // attributes_.i() before any write.
                Event.getAttributesMap(event).a = false;
                if (this.extensionCase_ == 10) {
                    final aq<EventExtension, EventExtension.Builder, EventExtensionOrBuilder> eventExtBuilder = this.eventExtBuilder_;
                    if (eventExtBuilder == null) {
                        Event.setExtension(event, this.extension_);
                    } else {
                        Event.setExtension(event, eventExtBuilder.g());
                    }
                }
                if (this.extensionCase_ == 11) {
                    final aq<EntityExtension, EntityExtension.Builder, EntityExtensionOrBuilder> entityExtBuilder = this.entityExtBuilder_;
                    if (entityExtBuilder == null) {
                        Event.setExtension(event, this.extension_);
                    } else {
                        Event.setExtension(event, entityExtBuilder.g());
                    }
                }
                // The presence bits of the new event are zeroed.
                Event.clearPresenceBits(event, 0);
                Event.setExtensionCase(event, this.extensionCase_);
                this.N();
                return event;
            }

            public final ad<String, ValueField> internalGetAttributes()
            {
                final ad<String, ValueField> attributes = this.attributes_;
                return attributes == null ? ad.b(EventAttributeDefaults.entryDescriptor) : attributes;
            }

            @Override
            public final Builder C_2()
            {
                return (Builder) super.C_2();
            }

            @Override
            public final Object clone()
                    throws CloneNotSupportedException
            {
                return this.C_2();
            }

            /**
             * Calls P() before handing out the map, then creates it when absent and swaps in
             * attributes_.i() when its a flag is false, as it is after h() has handed the map to
             * an event.
             */
            public final ad<String, ValueField> internalGetMutableAttributes()
            {
                this.P();
                if (this.attributes_ == null) {
                    this.attributes_ = ad.g(EventAttributeDefaults.entryDescriptor);
                }
                if (!this.attributes_.a) {
                    this.attributes_ = this.attributes_.i();
                }
                return this.attributes_;
            }

            /**
             * Used by a_5() to report the default Event.
             */
            public final Event getDefaultEvent()
            {
                return Event.getDefaultInstance();
            }

            /**
             * Without a sub-builder, a non-default EntityExtension already held under case 11 is
             * merged field by field with value; otherwise value simply replaces whatever extension
             * was held. Either way the case becomes 11.
             */
            public final Builder mergeEntityExt(final EntityExtension value)
            {
                final aq<EntityExtension, EntityExtension.Builder, EntityExtensionOrBuilder> entityExtBuilder = this.entityExtBuilder_;
                if (entityExtBuilder == null) {
                    if (this.extensionCase_ == 11 && this.extension_ != EntityExtension.getDefaultInstance()) {
                        this.extension_ = EntityExtension.newBuilder((EntityExtension) this.extension_).mergeFrom(value).h();
                    } else {
                        this.extension_ = value;
                    }
                    this.P();
                } else {
                    if (this.extensionCase_ == 11) {
                        entityExtBuilder.e(value);
                    }
                    this.entityExtBuilder_.d(value);
                }
                this.extensionCase_ = 11;
                return this;
            }

            @Override
            public final l.a g()
            {
                return EventMessage.getEventDescriptor();
            }

            /**
             * Same merge rule as mergeEntityExt, keyed on case 10 and EventExtension.
             */
            public final Builder mergeEventExt(final EventExtension value)
            {
                final aq<EventExtension, EventExtension.Builder, EventExtensionOrBuilder> eventExtBuilder = this.eventExtBuilder_;
                if (eventExtBuilder == null) {
                    if (this.extensionCase_ == 10 && this.extension_ != EventExtension.getDefaultInstance()) {
                        this.extension_ = EventExtension.newBuilder((EventExtension) this.extension_).mergeFrom(value).h();
                    } else {
                        this.extension_ = value;
                    }
                    this.P();
                } else {
                    if (this.extensionCase_ == 10) {
                        eventExtBuilder.e(value);
                    }
                    this.eventExtBuilder_.d(value);
                }
                this.extensionCase_ = 10;
                return this;
            }

            /**
             * Copying the default instance is a no-op. Otherwise the name is copied only when
             * non-empty, the timestamp and attributes are merged, the active extension is merged,
             * and unknown fields are merged last.
             */
            public final Builder mergeFrom(
                    final Event other
            )
            {
                if (other == Event
                        .getDefaultInstance()) {
                    return this;
                }
                if (!other.getEventName().isEmpty()) {
                    // The raw eventName_ object is shared as is, so the builder may hold either a
                    // String or an h.
                    this.eventName_ = other.eventName_;
                    this.P();
                }
                if (other.hasTimestamp()) {
                    this.mergeTimestamp(other.getTimestamp());
                }
                // Attributes are combined into this builder's mutable map through f(); the other
                // event's map is only read.
                this.internalGetMutableAttributes().f(other.internalGetAttributes());
                // An event with no extension leaves this builder's extension and case unchanged.
                switch (other.getExtensionCase()) {
                    case EVENTEXT:
                        this.mergeEventExt(other.getEventExt());
                        break;
                    case ENTITYEXT:
                        this.mergeEntityExt(other.getEntityExt());
                        break;
                    default:
                        break;
                }
                this.G(Event.getUnknownFieldsOf(other));
                this.P();
                return this;
            }

            /**
             * An Event goes through the typed mergeFrom; any other message falls back to the
             * inherited merge.
             */
            @Override
            public final Builder D_2(final af other)
            {
                if (other instanceof Event) {
                    return this
                            .mergeFrom((Event) other);
                }
                super.D_2(other);
                return this;
            }

            /**
             * If parsing fails, the partial event carried in e.a is still merged in the finally
             * block before the exception from e.a() propagates, so the builder keeps every field
             * read before the failure.
             */
            @Override
            public final Builder F_2(
                    final com.crittercism.pblf.i input,
                    final r extensionRegistry
            )
                    throws IOException
            {
                Event parsedMessage = null;
                try {
                    parsedMessage = (Event)
                            PARSER.c(input, extensionRegistry);
                }
                catch (final w e) {
                    parsedMessage = (Event) e.a;
                    throw e.a();
                }
                finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Without a sub-builder, a timestamp already held is merged with value through
             * Timestamp.f0(current).d0(value).h(); when none is held, value is stored directly.
             * With a sub-builder, the merge is delegated to it.
             */
            public final Builder mergeTimestamp(final Timestamp value)
            {
                final aq<Timestamp, Timestamp.Builder, k.a.c> timestampBuilder = this.timestampBuilder_;
                if (timestampBuilder == null) {
                    final Timestamp current = this.timestamp_;
                    if (current != null) {
                        this.timestamp_ = Timestamp.f0(current).d0(value).h();
                    } else {
                        this.timestamp_ = value;
                    }
                    this.P();
                } else {
                    timestampBuilder.e(value);
                }
                return this;
            }

            @Override
            public final Builder G(final ax unknownFields)
            {
                return (Builder) super.V_2(unknownFields);
            }

            /**
             * Goes through the mutable map, so any map previously handed to a built event is
             * replaced first; keys already present get the new values.
             */
            public final Builder putAllAttributes(final Map<String, ValueField> map)
            {
                this.internalGetMutableAttributes().h().putAll(map);
                return this;
            }

            /**
             * Replaces any extension, including an EntityExtension under case 11, and sets the
             * case to 10. Null is rejected only when no sub-builder exists.
             */
            public final Builder setEventExt(final EventExtension value)
            {
                final aq<EventExtension, EventExtension.Builder, EventExtensionOrBuilder> eventExtBuilder = this.eventExtBuilder_;
                if (eventExtBuilder == null) {
                    Objects.requireNonNull(value);
                    this.extension_ = value;
                    this.P();
                } else {
                    eventExtBuilder.d(value);
                }
                this.extensionCase_ = 10;
                return this;
            }

            @Override
            public final Builder K(final l.f field, final Object value)
            {
                return (Builder) super.W_2(field, value);
            }

            @Override
            public final af.a p0(final ax unknownFields)
            {
                return this.X_2(unknownFields);
            }

            /**
             * Replaces rather than merges, unlike mergeTimestamp. Null is rejected only on the
             * path without a sub-builder.
             */
            public final Builder setTimestamp(final Timestamp value)
            {
                final aq<Timestamp, Timestamp.Builder, k.a.c> timestampBuilder = this.timestampBuilder_;
                if (timestampBuilder == null) {
                    Objects.requireNonNull(value);
                    this.timestamp_ = value;
                    this.P();
                } else {
                    timestampBuilder.d(value);
                }
                return this;
            }

            /**
             * Null is rejected; an empty string is accepted but is treated as unset by the
             * Event.b() and mergeFrom copying rules.
             */
            public final Builder setEventName(final String value)
            {
                Objects.requireNonNull(value);
                this.eventName_ = value;
                this.P();
                return this;
            }

            @Override
            public final af.a s(final af other)
            {
                return this.D_2(other);
            }

            @Override
            public final Builder X_2(final ax unknownFields)
            {
                return (Builder) super.H(unknownFields);
            }

            @Override
            public final ag.a u0(final com.crittercism.pblf.i input, final r extensionRegistry)
                    throws IOException
            {
                return this.F_2(input, extensionRegistry);
            }

            @Override
            public final com.crittercism.pblf.c.a v_3()
            {
                return this.C_2();
            }

            @Override
            public final com.crittercism.pblf.c.a x_3(final com.crittercism.pblf.i input, final r extensionRegistry)
                    throws IOException
            {
                return this.F_2(input, extensionRegistry);
            }

            @Override
            public final af.a x0(final l.f field, final Object value)
            {
                return this.J_2(field, value);
            }

            public Builder(final u.b parent, final byte unused)
            {
                this(parent);
            }

            /**
             * Creates an uninitialized Builder.
             */
            private Builder()
            {
                // The call returns false and its result is unused, so no nested field builders are
                // created here.
                Event.useFieldBuilders();
            }

            /**
             * Creates a Builder with a parent for nested message field changes.
             */
            public Builder(final u.b parent)
            {
                super(parent);
                Event.useFieldBuilders();
            }
        }

        public static final class EventAttributeDefaults
        {
            /**
             * Entry defaults shared by parsing, sizing, writing and every empty-map fallback: a
             * STRING key defaulting to "" and a MESSAGE value defaulting to ValueField's default
             * instance.
             */
            public static final ab<String, ValueField> entryDescriptor = ab.C(
                    EventMessage.getEventAttributesEntryDescriptor(),
                    bb.a.STRING,
                    "",
                    bb.a.MESSAGE,
                    ValueField.getDefaultInstance()
            );
        }

        /**
         * Each constant carries the field number of the extension it selects, and a() returns that
         * number.
         */
        public enum ExtensionCase implements v.a
        {
            EVENTEXT(10),
            ENTITYEXT(11),
            EXTENSION_NOT_SET(0);

            public final int value;

            ExtensionCase(int value)
            {
                this.value = value;
            }

            /**
             * Maps 0, 10 and 11 to their constants; for example forNumber(10) returns EVENTEXT,
             * while forNumber(5) returns null.
             */
            public static ExtensionCase forNumber(int value)
            {
                return value == 0 ?
                        EXTENSION_NOT_SET :
                        value == 10 ?
                                EVENTEXT :
                                value == 11 ?
                                        ENTITYEXT :
                                        null;
            }

            @Override
            public final int a()
            {
                return this.value;
            }
        }
    }

    public interface EventOrBuilder extends ai
    {
    }
}
