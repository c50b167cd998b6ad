/*
 * ValueField is a protobuf-style message that holds exactly one typed value at a time, tracked by
 * the pair fieldTypeCase and value. The case number names the active member, and it fixes the Java
 * type stored in value: a String or ByteString for 10 and 26, boxed numbers or a Boolean for 11 to
 * 15, a Timestamp for 16, ByteString for 17 and 18, and wrapper messages for 19 to 25. PARSER
 * hands each input stream to the stream constructor, which sets the pair once for every recognised
 * tag. The typed getters read the pair back, falling back to defaults. writeTo emits the active
 * member and then any unknown fields kept during parsing.
 */
package com.crittercism.pblf;

import java.io.IOException;
import java.util.Objects;

/**
 * Holds static descriptor and field-accessor-table constants shared by all instances, next to the
 * nested ValueField message type.
 */
public final class EventMessage {
    public static final Descriptors.Descriptor ATTRIBUTE_MAP_LIST_WRAPPER_DESCRIPTOR;
    public static final GeneratedMessageV3.FieldAccessorTable VALUE_FIELD_FIELD_ACCESSOR_TABLE;
    public static final Descriptors.Descriptor UUID_WRAPPER_DESCRIPTOR;
    public static final GeneratedMessageV3.FieldAccessorTable UUID_WRAPPER_FIELD_ACCESSOR_TABLE;
    public static final GeneratedMessageV3.FieldAccessorTable NUMBER_SET_WRAPPER_FIELD_ACCESSOR_TABLE;
    public static final Descriptors.Descriptor NUMBER_SET_WRAPPER_DESCRIPTOR;
    public static final GeneratedMessageV3.FieldAccessorTable STRING_SET_WRAPPER_FIELD_ACCESSOR_TABLE;
    public static final Descriptors.Descriptor STRING_SET_WRAPPER_DESCRIPTOR;
    public static final Descriptors.Descriptor NUMBER_LIST_WRAPPER_DESCRIPTOR;
    public static final Descriptors.Descriptor STRING_LIST_WRAPPER_DESCRIPTOR;
    public static final GeneratedMessageV3.FieldAccessorTable NUMBER_LIST_WRAPPER_FIELD_ACCESSOR_TABLE;

    
        public interface ValueFieldOrBuilder extends MessageOrBuilder {
        }
    
        /**
         * Both fields of the pair must change together, because every getter and writeTo casts
         * value according to fieldTypeCase and would fail on a mismatched pair.
         */
        public static final class ValueField extends GeneratedMessageV3 implements ValueFieldOrBuilder {
            /**
             * Every parse call builds a fresh ValueField through the stream constructor, so
             * repeated members inside one input are resolved there rather than here.
             */
            public static final t.b<ValueField> PARSER = new AbstractParser() {
                @Override
                public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new ValueField(input, extensionRegistry);
                }
            };
            /**
             * Zero means no member is set, and value is then ignored. The other numbers used in
             * this class are 10 to 26, equal to the protobuf field numbers written by writeTo.
             */
            public int fieldTypeCase = 0;
            /**
             * A tri-state cache for isInitialized: -1 means not yet computed, 1 means true and 0
             * means false.
             */
            public byte memoizedIsInitialized = -1;
            /**
             * Only meaningful for the current fieldTypeCase. For the string members it may hold
             * either the raw ByteString or the decoded String.
             */
            public Object value;

            /**
             * Converts the stored case number into the FieldTypeCase enum. Callers can use it to
             * tell an explicitly set zero or empty value from an unset member.
             */
            public final FieldTypeCase getFieldTypeCase() {
                return FieldTypeCase.forNumber(this.fieldTypeCase);
            }

            /**
             * Returns the string member (case 10), decoding it from UTF-8 the first time it is
             * read if parsing left raw bytes. Any other case yields the empty string.
             */
            public final String getString() {
                Object obj;
                if (this.fieldTypeCase == 10) {
                    obj = this.value;
                } else {
                    obj = "";
                }
                // When the case is not 10, obj is the literal "", so this branch returns it and
                // the ByteString cast below is reached only for a stored ByteString.
                if (obj instanceof String) {
                    return (String) obj;
                }
                ByteString byteString = (ByteString) obj;
                String str = byteString.toStringUtf8();
                // Stores the decoded String back into value, so later calls return it directly
                // without decoding again. The case check keeps the cache write tied to the string
                // member.
                if (this.fieldTypeCase == 10) {
                    this.value = str;
                }
                return str;
            }

            /**
             * Same lazy decode-and-cache scheme as getString, but for the member with case 26. The
             * two strings never share a cache, because only one case can be active.
             */
            public final String getStringValue() {
                Object obj;
                if (this.fieldTypeCase == 26) {
                    obj = this.value;
                } else {
                    obj = "";
                }
                if (obj instanceof String) {
                    return (String) obj;
                }
                ByteString byteString = (ByteString) obj;
                String str = byteString.toStringUtf8();
                if (this.fieldTypeCase == 26) {
                    this.value = str;
                }
                return str;
            }

            /**
             * Returns 0 whenever another member or no member is active. A stored 0 and an unset
             * int therefore look the same here, and getFieldTypeCase is the only way to tell them
             * apart. getLong, getFloat, getDouble and getBoolean follow the same pattern with
             * their own zero or false defaults.
             */
            public final int getInt() {
                if (this.fieldTypeCase == 11) {
                    return ((Integer) this.value).intValue();
                }
                return 0;
            }

            public final long getLong() {
                if (this.fieldTypeCase == 12) {
                    return ((Long) this.value).longValue();
                }
                return 0;
            }

            public final float getFloat() {
                if (this.fieldTypeCase == 13) {
                    return ((Float) this.value).floatValue();
                }
                return 0.0f;
            }

            public final double getDouble() {
                if (this.fieldTypeCase == 14) {
                    return ((Double) this.value).doubleValue();
                }
                return 0.0d;
            }

            public final boolean getBoolean() {
                if (this.fieldTypeCase == 15) {
                    return ((Boolean) this.value).booleanValue();
                }
                return false;
            }

            /**
             * Returns the shared default Timestamp instead of null when case 16 is not active, so
             * callers can chain calls without null checks. The wrapper getters below follow the
             * same pattern.
             */
            public final Timestamp getTimestamp() {
                if (this.fieldTypeCase == 16) {
                    return (Timestamp) this.value;
                }
                return Timestamp.getDefaultInstance();
            }

            public final StringListWrapper getStringListWrapper() {
                if (this.fieldTypeCase == 21) {
                    return (StringListWrapper) this.value;
                }
                return StringListWrapper.getDefaultInstance();
            }

            public final NumberListWrapper getNumberListWrapper() {
                if (this.fieldTypeCase == 22) {
                    return (NumberListWrapper) this.value;
                }
                return NumberListWrapper.getDefaultInstance();
            }

            public final UUIDWrapper getUuidWrapper() {
                if (this.fieldTypeCase == 23) {
                    return (UUIDWrapper) this.value;
                }
                return UUIDWrapper.getDefaultInstance();
            }

            public final AttributeMapListWrapper getAttributeMapListWrapper() {
                if (this.fieldTypeCase == 25) {
                    return (AttributeMapListWrapper) this.value;
                }
                return AttributeMapListWrapper.getDefaultInstance();
            }

            @Override
            public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
                if (this.fieldTypeCase == 10) {
                    GeneratedMessageV3.writeString(codedOutputStream, 10, this.value);
                }
                if (this.fieldTypeCase == 11) {
                    codedOutputStream.E(11, ((Integer) this.value).intValue());
                }
                if (this.fieldTypeCase == 12) {
                    codedOutputStream.l(12, ((Long) this.value).longValue());
                }
                if (this.fieldTypeCase == 13) {
                    // The float is sent as its raw IEEE-754 bit pattern in a 32-bit fixed field,
                    // which matches the wire type 5 that the parser expects under tag 109.
                    codedOutputStream.writeFixed32(13, Float.floatToRawIntBits(((Float) this.value).floatValue()));
                }
                if (this.fieldTypeCase == 14) {
                    codedOutputStream.writeDouble(14, ((Double) this.value).doubleValue());
                }
                if (this.fieldTypeCase == 15) {
                    codedOutputStream.writeBool(15, ((Boolean) this.value).booleanValue());
                }
                if (this.fieldTypeCase == 16) {
                    codedOutputStream.writeMessage(16, (Timestamp) this.value);
                }
                if (this.fieldTypeCase == 17) {
                    codedOutputStream.writeBytes(17, (ByteString) this.value);
                }
                if (this.fieldTypeCase == 18) {
                    codedOutputStream.writeBytes(18, (ByteString) this.value);
                }
                if (this.fieldTypeCase == 19) {
                    codedOutputStream.writeMessage(19, (StringSetWrapper) this.value);
                }
                if (this.fieldTypeCase == 20) {
                    codedOutputStream.writeMessage(20, (NumberSetWrapper) this.value);
                }
                if (this.fieldTypeCase == 21) {
                    codedOutputStream.writeMessage(21, (StringListWrapper) this.value);
                }
                if (this.fieldTypeCase == 22) {
                    codedOutputStream.writeMessage(22, (NumberListWrapper) this.value);
                }
                if (this.fieldTypeCase == 23) {
                    codedOutputStream.writeMessage(23, (UUIDWrapper) this.value);
                }
                if (this.fieldTypeCase == 24) {
                    codedOutputStream.writeMessage(24, (AttributeListWrapper) this.value);
                }
                if (this.fieldTypeCase == 25) {
                    codedOutputStream.writeMessage(25, (AttributeMapListWrapper) this.value);
                }
                if (this.fieldTypeCase == 26) {
                    GeneratedMessageV3.writeString(codedOutputStream, 26, this.value);
                }
                // Unknown fields kept from parsing are written last, so data with unrecognised
                // tags is preserved when the message is re-serialised.
                this.unknownFields.writeTo(codedOutputStream);
            }

            // The trailing byte only tells this constructor apart from the one taking just the builder.
            public ValueField(GeneratedMessageV3.Builder builder, byte marker) {
                this(builder);
            }

            public ValueField(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            /**
             * Leaves fieldTypeCase at 0 and value at null, the empty state the stream constructor
             * starts from.
             */
            private ValueField() {
            }

            // Reads one oneof member per tag; tags it does not know are kept as unknown fields.
            public ValueField(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                // A null registry fails here, before any bytes are consumed.
                Objects.requireNonNull(extensionRegistry);
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                // Becomes 1 only when a switch case breaks out instead of continuing, which
                // happens at end of input or when an unknown field cannot be consumed.
                int done = 0;
                while (done == 0) {
                    try {
                        try {
                            // Each tag is (fieldNumber << 3) | wireType, so the cases below encode
                            // both the member number and how its bytes are laid out.
                            int tag = input.readTag();
                            // The merge builders are reset to null on each tag, so a merge only
                            // happens when the member being read is already the active one.
                            AttributeMapListWrapper.Builder attributeMapListBuilder = null;
                            AttributeListWrapper.Builder attributeListBuilder = null;
                            UUIDWrapper.Builder uuidBuilder = null;
                            NumberListWrapper.Builder numberListBuilder = null;
                            StringListWrapper.Builder stringListBuilder = null;
                            NumberSetWrapper.Builder numberSetBuilder = null;
                            StringSetWrapper.Builder stringSetBuilder = null;
                            Timestamp.Builder timestampBuilder = null;
                            switch (tag) {
                                // A tag of 0 marks the end of input. The break skips every
                                // continue and reaches done = 1.
                                case 0:
                                    break;
                                // 82 = 10 << 3 | 2, a length-delimited field 10. The case is set
                                // only after the read succeeds, so a failed read leaves the
                                // previous pair unchanged.
                                case 82:
                                    {
                                        String s = input.w();
                                        this.fieldTypeCase = 10;
                                        this.value = s;
                                        continue;
                                    }
                                // 88 = 11 << 3 | 0 and 96 = 12 << 3 | 0 are varint fields. Any
                                // later member in the same input replaces this one, so the last
                                // one read wins.
                                case 88:
                                    this.fieldTypeCase = 11;
                                    this.value = input.r();
                                    continue;
                                case 96:
                                    this.fieldTypeCase = 12;
                                    this.value = input.q();
                                    continue;
                                // 109 = 13 << 3 | 5, a 32-bit fixed float. 113 = 14 << 3 | 1, a
                                // 64-bit fixed double. 120 = 15 << 3 | 0, a varint bool.
                                case 109:
                                    this.fieldTypeCase = 13;
                                    this.value = input.readFloat();
                                    continue;
                                case 113:
                                    this.fieldTypeCase = 14;
                                    this.value = input.readDouble();
                                    continue;
                                case 120:
                                    this.fieldTypeCase = 15;
                                    this.value = input.readBool();
                                    continue;
                                // 130 = 16 << 3 | 2. If a Timestamp is already the active member,
                                // its builder is captured before value is overwritten. For
                                // example, two consecutive tag-130 entries are merged field by
                                // field, with later fields winning. If the active member was
                                // something else, such as an int, the new Timestamp simply
                                // replaces it.
                                case 130:
                                    {
                                        if (this.fieldTypeCase == 16) {
                                            timestampBuilder = ((Timestamp) this.value).toBuilder();
                                        }
                                        // The freshly parsed message is assigned to value at once
                                        // and kept in message, so the merge below can read it
                                        // after value no longer holds the previous Timestamp.
                                        Message message = (Message) (this.value = input.readMessage(Timestamp.parser(), extensionRegistry));
                                        if (timestampBuilder != null) {
                                            timestampBuilder.mergeFrom((Timestamp) message);
                                            this.value = timestampBuilder.buildPartial();
                                        }
                                        this.fieldTypeCase = 16;
                                        continue;
                                    }
                                // Tags 138 and 146 are length-delimited fields 17 and 18. Both
                                // store raw ByteStrings with no merging, so a repeat overwrites
                                // the earlier bytes.
                                case 138:
                                    this.fieldTypeCase = 17;
                                    this.value = input.readBytes();
                                    continue;
                                case 146:
                                    this.fieldTypeCase = 18;
                                    this.value = input.readBytes();
                                    continue;
                                // 154 = 19 << 3 | 2. This and the following message cases, 162 to
                                // 202 for fields 20 to 25, repeat the Timestamp merge scheme, each
                                // with its own wrapper type and builder.
                                case 154:
                                    {
                                        if (this.fieldTypeCase == 19) {
                                            stringSetBuilder = ((StringSetWrapper) this.value).toBuilder();
                                        }
                                        Message message = (Message) (this.value = input.readMessage(StringSetWrapper.parser(), extensionRegistry));
                                        if (stringSetBuilder != null) {
                                            stringSetBuilder.mergeFrom((StringSetWrapper) message);
                                            this.value = stringSetBuilder.buildPartial();
                                        }
                                        this.fieldTypeCase = 19;
                                        continue;
                                    }
                                case 162:
                                    {
                                        if (this.fieldTypeCase == 20) {
                                            numberSetBuilder = ((NumberSetWrapper) this.value).toBuilder();
                                        }
                                        Message message = (Message) (this.value = input.readMessage(NumberSetWrapper.parser(), extensionRegistry));
                                        if (numberSetBuilder != null) {
                                            numberSetBuilder.mergeFrom((NumberSetWrapper) message);
                                            this.value = numberSetBuilder.buildPartial();
                                        }
                                        this.fieldTypeCase = 20;
                                        continue;
                                    }
                                case 170:
                                    {
                                        if (this.fieldTypeCase == 21) {
                                            stringListBuilder = ((StringListWrapper) this.value).toBuilder();
                                        }
                                        Message message = (Message) (this.value = input.readMessage(StringListWrapper.parser(), extensionRegistry));
                                        if (stringListBuilder != null) {
                                            stringListBuilder.mergeFrom((StringListWrapper) message);
                                            this.value = stringListBuilder.buildPartial();
                                        }
                                        this.fieldTypeCase = 21;
                                        continue;
                                    }
                                case 178:
                                    {
                                        if (this.fieldTypeCase == 22) {
                                            numberListBuilder = ((NumberListWrapper) this.value).toBuilder();
                                        }
                                        Message message = (Message) (this.value = input.readMessage(NumberListWrapper.parser(), extensionRegistry));
                                        if (numberListBuilder != null) {
                                            numberListBuilder.mergeFrom((NumberListWrapper) message);
                                            this.value = numberListBuilder.buildPartial();
                                        }
                                        this.fieldTypeCase = 22;
                                        continue;
                                    }
                                case 186:
                                    {
                                        if (this.fieldTypeCase == 23) {
                                            uuidBuilder = ((UUIDWrapper) this.value).toBuilder();
                                        }
                                        Message message = (Message) (this.value = input.readMessage(UUIDWrapper.parser(), extensionRegistry));
                                        if (uuidBuilder != null) {
                                            uuidBuilder.mergeFrom((UUIDWrapper) message);
                                            this.value = uuidBuilder.buildPartial();
                                        }
                                        this.fieldTypeCase = 23;
                                        continue;
                                    }
                                case 194:
                                    {
                                        if (this.fieldTypeCase == 24) {
                                            attributeListBuilder = ((AttributeListWrapper) this.value).toBuilder();
                                        }
                                        Message message = (Message) (this.value = input.readMessage(AttributeListWrapper.parser(), extensionRegistry));
                                        if (attributeListBuilder != null) {
                                            attributeListBuilder.mergeFrom((AttributeListWrapper) message);
                                            this.value = attributeListBuilder.buildPartial();
                                        }
                                        this.fieldTypeCase = 24;
                                        continue;
                                    }
                                case 202:
                                    {
                                        if (this.fieldTypeCase == 25) {
                                            attributeMapListBuilder = ((AttributeMapListWrapper) this.value).toBuilder();
                                        }
                                        Message message = (Message) (this.value = input.readMessage(AttributeMapListWrapper.parser(), extensionRegistry));
                                        if (attributeMapListBuilder != null) {
                                            attributeMapListBuilder.mergeFrom((AttributeMapListWrapper) message);
                                            this.value = attributeMapListBuilder.buildPartial();
                                        }
                                        this.fieldTypeCase = 25;
                                        continue;
                                    }
                                // 210 = 26 << 3 | 2, the second string member, stored the same way
                                // as field 10.
                                case 210:
                                    {
                                        String s = input.w();
                                        this.fieldTypeCase = 26;
                                        this.value = s;
                                        continue;
                                    }
                                // Unrecognised tags are kept in unknownFieldsBuilder. When
                                // parseUnknownField returns false, parsing stops just as at tag 0.
                                default:
                                    if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                        break;
                                    }
                                    continue;
                            }
                            // Reached only through a break, because every handled tag uses
                            // continue to read the next tag.
                            done = 1;
                        } catch (InvalidProtocolBufferException exception) {
                            // Attaches the partially filled message, so a caller catching the
                            // exception can still inspect what was read before the error.
                            exception.unfinishedMessage = this;
                            throw exception;
                        } catch (IOException e) {
                            // Plain I/O errors are wrapped in the protobuf exception type, so
                            // callers handle a single failure type that also carries the partial
                            // message.
                            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e);
                            exception.unfinishedMessage = this;
                            throw exception;
                        }
                    } catch (Throwable e) {
                        // Even on failure, the unknown fields gathered so far are installed and
                        // extensions are frozen before rethrowing, which leaves the partial
                        // message consistent.
                        this.unknownFields = unknownFieldsBuilder.build();
                        makeExtensionsImmutable();
                        throw e;
                    }
                }
                // On normal completion, the collected unknown fields become part of the message,
                // so writeTo can emit them later.
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }

            @Override
            public final boolean isInitialized() {
                // Returns the cached answer when a previous call has already computed one.
                byte b = this.memoizedIsInitialized;
                if (b == 1) {
                    return true;
                }
                if (b == 0) {
                    return false;
                }
                // No member is checked, so the first call records and returns true, and every
                // later call takes the cached path.
                this.memoizedIsInitialized = 1;
                return true;
            }

            /**
             * Returning false tells the generated-message machinery to create nested field
             * builders lazily rather than eagerly.
             */
            public static boolean alwaysUseFieldBuilders() {
                return false;
            }
        }
    }
