/*
 * Defines ValueField, a message that holds at most one value at a time and tags it with a case
 * number between 10 and 26, or 0 when empty. Its Builder keeps the same pair in two fields, value
 * and valueCase, and every setter and merge method overwrites both. h() then copies them into a
 * new ValueField, and d() does the same but also checks q(). For the message-typed cases, a nested
 * aq builder can take the place of the plain value: setters and merges write to it, and h() reads
 * the result from its g(). Parsing goes through ValueField's parser and then through
 * mergeValueField, so parsed input and copied messages are combined by the same rules.
 */
package com.crittercism.pblf;

import java.io.IOException;

// Holds the ValueField message, its Builder, and the FieldTypeCase enum that names which value a ValueField holds.
public final class EventMessage {
	public static l.g fileDescriptor;

	/**
	 * Descriptor (l.a) and table (u.f) handles for the message types declared in this class; the
	 * ValueField Builder reaches its own pair through getValueFieldDescriptor and
	 * getValueFieldAccessorTable.
	 */
	public static final u.f attributeListAccessorTable;
	public static final l.a attributeMapListDescriptor;
	public static final u.f attributeMapAccessors;
	public static final l.a attributeListDescriptor;
	public static final l.a numberSetDescriptor;
	public static final l.a stringSetDescriptor;
	public static final u.f stringSetAccessorTable;
	public static final l.a uuidDescriptor;
	public static final u.f uuidAccessorTable;
	public static final l.a numberListDescriptor;
	public static final u.f numberListAccessorTable;
	public static final l.a valueFieldDescriptor;
	public static final u.f valueFieldAccessorTable;
	public static final l.a stringListDescriptor;
	public static final u.f stringListAccessorTable;

	/**
	 * These interfaces declare no members of their own; ValueField and its Builder both implement
	 * ValueFieldOrBuilder, so either can be passed where that type is expected.
	 */
	public interface AttributeListWrapperOrBuilder extends ai {
	}

	public interface AttributeMapListWrapperOrBuilder extends ai {
	}

	public interface NumberSetWrapperOrBuilder extends ai {
	}

	public interface NumberListWrapperOrBuilder extends ai {
	}

	public interface ValueFieldOrBuilder extends ai {
	}

	public interface UUIDWrapperOrBuilder extends ai {
	}

	public interface StringSetWrapperOrBuilder extends ai {
	}

	public interface StringListWrapperOrBuilder extends ai {
	}

	public static final class ValueField extends u implements ValueFieldOrBuilder {
		/**
		 * Each constant's number is the same integer that Builder.valueCase stores, so a builder
		 * holding case 21 maps to FIELDSTRINGLIST here.
		 */
		public enum FieldTypeCase implements v.a {
			FIELDSTRING(10),
			FIELDINTEGER(11),
			FIELDLONG(12),
			FIELDFLOAT(13),
			FIELDDOUBLE(14),
			FIELDBOOLEAN(15),
			FIELDDATETIME(16),
			DEPRECATEDFIELDBYTE(17),
			DEPRECATEDFIELDBINARY(18),
			DEPRECATEDFIELDSTRINGSET(19),
			DEPRECATEDFIELDNUMBERSET(20),
			FIELDSTRINGLIST(21),
			FIELDNUMBERLIST(22),
			FIELDUUID(23),
			FIELDATTRIBUTELISTWRAPPER(24),
			FIELDATTRIBUTEMAPLIST(25),
			FIELDTEXT(26),
			FIELDTYPE_NOT_SET(0);

			public final int number;

			FieldTypeCase(int value) {
				this.number = value;
			}

			// Returns null for numbers that name no case.
			public static FieldTypeCase forNumber(int value) {
				// The numbers are not in order in this switch, but each case is matched exactly:
				// forNumber(13) returns FIELDFLOAT, and forNumber(9) or forNumber(27) fall to the
				// default branch.
				switch (value) {
					case 18:
						return DEPRECATEDFIELDBINARY;
					case 15:
						return FIELDBOOLEAN;
					case 20:
						return DEPRECATEDFIELDNUMBERSET;
					case 19:
						return DEPRECATEDFIELDSTRINGSET;
					case 22:
						return FIELDNUMBERLIST;
					case 11:
						return FIELDINTEGER;
					case 16:
						return FIELDDATETIME;
					case 17:
						return DEPRECATEDFIELDBYTE;
					case 12:
						return FIELDLONG;
					case 21:
						return FIELDSTRINGLIST;
					case 14:
						return FIELDDOUBLE;
					case 10:
						return FIELDSTRING;
					case 23:
						return FIELDUUID;
					case 13:
						return FIELDFLOAT;
					case 26:
						return FIELDTEXT;
					case 24:
						return FIELDATTRIBUTELISTWRAPPER;
					case 25:
						return FIELDATTRIBUTEMAPLIST;
					case 0:
						return FIELDTYPE_NOT_SET;
					default:
						return null;
				}
			}

			/**
			 * FIELDTEXT.a() returns 26, the same value that setTextValue writes into valueCase.
			 */
			@Override
			public final int a() {
				return this.number;
			}
		}

		/**
		 * Only one value slot exists, so setting one kind of value replaces whatever kind was held
		 * before.
		 */
		public static final class Builder extends u.a implements ValueFieldOrBuilder {
			/**
			 * The runtime type follows valueCase: String for 10 and 26, boxed Integer, Long,
			 * Float, Double and Boolean for 11 to 15, h for 17 and 18, and a message object for 16
			 * and 19 to 25.
			 */
			public Object value;
			/**
			 * While one of these is non-null, the matching setter and merge method hand the value
			 * to it instead of writing the value field, and h() takes the built result from its
			 * g().
			 */
			public aq<Timestamp, Timestamp.Builder, k.a.c> timestampFieldBuilder;
			public aq<StringSetWrapper, StringSetWrapper.Builder, StringSetWrapperOrBuilder> stringSetFieldBuilder;
			public aq<NumberSetWrapper, NumberSetWrapper.Builder, NumberSetWrapperOrBuilder> numberSetFieldBuilder;
			public aq<StringListWrapper, StringListWrapper.Builder, StringListWrapperOrBuilder> stringListFieldBuilder;
			public aq<NumberListWrapper, NumberListWrapper.Builder, NumberListWrapperOrBuilder> numberListFieldBuilder;
			public aq<UUIDWrapper, UUIDWrapper.Builder, UUIDWrapperOrBuilder> uuidFieldBuilder;
			public aq<AttributeListWrapper, AttributeListWrapper.Builder, AttributeListWrapperOrBuilder> attributeListFieldBuilder;
			public aq<AttributeMapListWrapper, AttributeMapListWrapper.Builder, AttributeMapListWrapperOrBuilder> attributeMapListFieldBuilder;
			/**
			 * Starts at 0, which is FIELDTYPE_NOT_SET, so a fresh builder's h() copies no value.
			 */
			public int valueCase = 0;

			/**
			 * The byte argument is ignored; this only picks a different overload that runs the
			 * private constructor.
			 */
			public Builder(byte marker) {
				this();
			}

			/**
			 * Primitive setters need no null check; the long is boxed into the Object slot and the
			 * case is set before the value is written.
			 */
			public final Builder setLongValue(long value) {
				valueCase = 12;
				this.value = value;
				P();
				return this;
			}

			/**
			 * The null check runs before any field is touched, so a rejected call leaves the
			 * previous value and case in place.
			 */
			public final Builder setStringValue(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				valueCase = 10;
				this.value = value;
				P();
				return this;
			}

			/**
			 * A null value is rejected only on the path without a nested builder; in both paths
			 * the case becomes 21 afterwards.
			 */
			public final Builder setStringListValue(StringListWrapper value) {
				if (stringListFieldBuilder == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.value = value;
					P();
				} else {
					stringListFieldBuilder.d(value);
				}
				valueCase = 21;
				return this;
			}

			/**
			 * Stores a String exactly as setStringValue does; only the case number, 26 rather than
			 * 10, tells the two apart.
			 */
			public final Builder setTextValue(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				valueCase = 26;
				this.value = value;
				P();
				return this;
			}

			/**
			 * Same shape as setStringListValue: it writes the value directly unless
			 * uuidFieldBuilder is set, then sets the case to 23.
			 */
			public final Builder setUuidValue(UUIDWrapper value) {
				if (uuidFieldBuilder == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.value = value;
					P();
				} else {
					uuidFieldBuilder.d(value);
				}
				valueCase = 23;
				return this;
			}

			/**
			 * Calls super.H and casts the result back to Builder so chained calls keep the
			 * concrete type.
			 */
			@Override
			public final Builder X_2(ax unknownFields) {
				return (Builder) super.H(unknownFields);
			}

			/**
			 * Asks the ValueField table to bind itself to the ValueField and Builder classes
			 * through c().
			 */
			@Override
			public final u.f S() {
				return EventMessage.getValueFieldAccessorTable().c(ValueField.class, Builder.class);
			}

			@Override
			public final u.a V_2(
					ax unknownFields) {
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
			 * Builds through h(), then throws whatever b.a.y returns for the result when q() is
			 * false.
			 */
			@Override
			public final ValueField d() {
				ValueField result = h();
				if (!result.q()) {
					throw com.crittercism.pblf.b.a.y(result);
				}
				return result;
			}

			@Override
			public final af a_5() {
				return getDefaultValueField();
			}

			/**
			 * valueCase is a single int, so at most one branch below runs. Example: after
			 * setFloatValue(2.5f), valueCase is 13, only the 13 branch fires, and the result gets
			 * Float 2.5 and case 13.
			 */
			@Override
			public final ValueField h() {
				ValueField result = new ValueField(this, (byte) 0);
				if (valueCase == 10) {
					ValueField.setValue(result, value);
				}
				if (valueCase == 11) {
					ValueField.setValue(result, value);
				}
				if (valueCase == 12) {
					ValueField.setValue(result, value);
				}
				if (valueCase == 13) {
					ValueField.setValue(result, value);
				}
				if (valueCase == 14) {
					ValueField.setValue(result, value);
				}
				if (valueCase == 15) {
					ValueField.setValue(result, value);
				}
				if (valueCase == 16) {
					// For message cases a nested builder takes priority: its g() output is used in
					// place of the raw value field.
					if (timestampFieldBuilder == null) {
						ValueField.setValue(result, value);
					} else {
						ValueField.setValue(result, timestampFieldBuilder.g());
					}
				}
				if (valueCase == 17) {
					ValueField.setValue(result, value);
				}
				if (valueCase == 18) {
					ValueField.setValue(result, value);
				}
				if (valueCase == 19) {
					if (stringSetFieldBuilder == null) {
						ValueField.setValue(result, value);
					} else {
						ValueField.setValue(result, stringSetFieldBuilder.g());
					}
				}
				if (valueCase == 20) {
					if (numberSetFieldBuilder == null) {
						ValueField.setValue(result, value);
					} else {
						ValueField.setValue(result, numberSetFieldBuilder.g());
					}
				}
				if (valueCase == 21) {
					if (stringListFieldBuilder == null) {
						ValueField.setValue(result, value);
					} else {
						ValueField.setValue(result, stringListFieldBuilder.g());
					}
				}
				if (valueCase == 22) {
					if (numberListFieldBuilder == null) {
						ValueField.setValue(result, value);
					} else {
						ValueField.setValue(result, numberListFieldBuilder.g());
					}
				}
				if (valueCase == 23) {
					if (uuidFieldBuilder == null) {
						ValueField.setValue(result, value);
					} else {
						ValueField.setValue(result, uuidFieldBuilder.g());
					}
				}
				if (valueCase == 24) {
					if (attributeListFieldBuilder == null) {
						ValueField.setValue(result, value);
					} else {
						ValueField.setValue(result, attributeListFieldBuilder.g());
					}
				}
				if (valueCase == 25) {
					if (attributeMapListFieldBuilder == null) {
						ValueField.setValue(result, value);
					} else {
						ValueField.setValue(result, attributeMapListFieldBuilder.g());
					}
				}
				if (valueCase == 26) {
					ValueField.setValue(result, value);
				}
				// The case is copied after the value, and it is copied even when it is 0 and no
				// branch above ran.
				ValueField.setValueCase(result, valueCase);
				N();
				return result;
			}

			@Override
			public final Builder C_2() {
				return (Builder) super.C_2();
			}

			public final ValueField getDefaultValueField() {
				return ValueField.getDefaultInstance();
			}

			/**
			 * Cloning goes through C_2, so the copy has the Builder type.
			 */
			@Override
			public final Object clone() throws CloneNotSupportedException {
				return C_2();
			}

			/**
			 * Without a nested builder: if case 20 is already held and the current object is not
			 * the same instance as b0(), the old and new sets are merged through
			 * h0(old).e0(value).h(); otherwise the new value simply replaces the old. Example: a
			 * builder holding boolean case 15 ends up with value and case 20.
			 */
			public final Builder mergeNumberSetValue(NumberSetWrapper value) {
				if (numberSetFieldBuilder == null) {
					if (valueCase == 20
							&& this.value != NumberSetWrapper.b0()) {
						this.value = NumberSetWrapper.h0((NumberSetWrapper) this.value).e0(value).h();
					} else {
						this.value = value;
					}
					P();
				} else {
					if (valueCase == 20) {
						numberSetFieldBuilder.e(value);
					}
					numberSetFieldBuilder.d(value);
				}
				valueCase = 20;
				return this;
			}

			/**
			 * Same merge rule as mergeNumberSetValue, using case 19 and b0() as the object
			 * compared against.
			 */
			public final Builder mergeStringSetValue(StringSetWrapper value) {
				if (stringSetFieldBuilder == null) {
					if (valueCase == 19
							&& this.value != StringSetWrapper.b0()) {
						this.value = StringSetWrapper.h0((StringSetWrapper) this.value).e0(value).h();
					} else {
						this.value = value;
					}
					P();
				} else {
					if (valueCase == 19) {
						stringSetFieldBuilder.e(value);
					}
					stringSetFieldBuilder.d(value);
				}
				valueCase = 19;
				return this;
			}

			/**
			 * Same merge rule, using case 24, with c0() as the default compared by identity and
			 * i0/g0 doing the combine.
			 */
			public final Builder mergeAttributeListValue(AttributeListWrapper value) {
				if (attributeListFieldBuilder == null) {
					if (valueCase == 24
							&& this.value != AttributeListWrapper.c0()) {
						this.value = AttributeListWrapper.i0((AttributeListWrapper) this.value).g0(value).h();
					} else {
						this.value = value;
					}
					P();
				} else {
					if (valueCase == 24) {
						attributeListFieldBuilder.e(value);
					}
					attributeListFieldBuilder.d(value);
				}
				valueCase = 24;
				return this;
			}

			@Override
			public final l.a g() {
				return EventMessage.getValueFieldDescriptor();
			}

			/**
			 * Same merge rule as mergeAttributeListValue, for case 25.
			 */
			public final Builder mergeAttributeMapListValue(AttributeMapListWrapper value) {
				if (attributeMapListFieldBuilder == null) {
					if (valueCase == 25
							&& this.value != AttributeMapListWrapper.c0()) {
						this.value = AttributeMapListWrapper.i0((AttributeMapListWrapper) this.value).g0(value).h();
					} else {
						this.value = value;
					}
					P();
				} else {
					if (valueCase == 25) {
						attributeMapListFieldBuilder.e(value);
					}
					attributeMapListFieldBuilder.d(value);
				}
				valueCase = 25;
				return this;
			}

			/**
			 * Same merge rule for case 16; Z() is the instance compared against, and f0/d0 do the
			 * combine.
			 */
			public final Builder mergeTimestampValue(Timestamp value) {
				if (timestampFieldBuilder == null) {
					if (valueCase == 16
							&& this.value != Timestamp.Z()) {
						this.value = Timestamp.f0((Timestamp) this.value).d0(value).h();
					} else {
						this.value = value;
					}
					P();
				} else {
					if (valueCase == 16) {
						timestampFieldBuilder.e(value);
					}
					timestampFieldBuilder.d(value);
				}
				valueCase = 16;
				return this;
			}

			/**
			 * Same merge rule for case 22.
			 */
			public final Builder mergeNumberListValue(NumberListWrapper value) {
				if (numberListFieldBuilder == null) {
					if (valueCase == 22
							&& this.value != NumberListWrapper.b0()) {
						this.value = NumberListWrapper.h0((NumberListWrapper) this.value).e0(value).h();
					} else {
						this.value = value;
					}
					P();
				} else {
					if (valueCase == 22) {
						numberListFieldBuilder.e(value);
					}
					numberListFieldBuilder.d(value);
				}
				valueCase = 22;
				return this;
			}

			/**
			 * Same merge rule for case 21, combining through f0 instead of e0.
			 */
			public final Builder mergeStringListValue(StringListWrapper value) {
				if (stringListFieldBuilder == null) {
					if (valueCase == 21
							&& this.value != StringListWrapper.b0()) {
						this.value = StringListWrapper.h0((StringListWrapper) this.value).f0(value).h();
					} else {
						this.value = value;
					}
					P();
				} else {
					if (valueCase == 21) {
						stringListFieldBuilder.e(value);
					}
					stringListFieldBuilder.d(value);
				}
				valueCase = 21;
				return this;
			}

			/**
			 * Same merge rule for case 23, combining through d0.
			 */
			public final Builder mergeUuidValue(UUIDWrapper value) {
				if (uuidFieldBuilder == null) {
					if (valueCase == 23
							&& this.value != UUIDWrapper.b0()) {
						this.value = UUIDWrapper.h0((UUIDWrapper) this.value).d0(value).h();
					} else {
						this.value = value;
					}
					P();
				} else {
					if (valueCase == 23) {
						uuidFieldBuilder.e(value);
					}
					uuidFieldBuilder.d(value);
				}
				valueCase = 23;
				return this;
			}

			/**
			 * The identity check against the default instance returns before anything changes, so
			 * even other's unknown fields are not merged in that case. Scalar cases overwrite
			 * through their setters, message cases merge through the merge methods, and
			 * FIELDTYPE_NOT_SET keeps this builder's current value. Example: a builder holding
			 * Long 5 (case 12) merged with a string-list message becomes case 21 with other's
			 * list, because the held case was not 21.
			 */
			public final Builder mergeValueField(ValueField other) {
				if (other == ValueField.getDefaultInstance()) return this;
				switch (other.getFieldTypeCase()) {
					// Copies other's stored object as it is, without going through setStringValue,
					// so no null check runs here; FIELDTEXT below does the same with case 26.
					case FIELDSTRING: {
						valueCase = 10;
						value = ValueField.getValue(other);
						P();
						break;
					}
					case FIELDINTEGER: {
						setIntegerValue(other.getInt());
						break;
					}
					case FIELDLONG: {
						setLongValue(other.getLong());
						break;
					}
					case FIELDFLOAT: {
						setFloatValue(other.getFloat());
						break;
					}
					case FIELDDOUBLE: {
						setDoubleValue(other.getDouble());
						break;
					}
					case FIELDBOOLEAN: {
						setBooleanValue(other.getBoolean());
						break;
					}
					case FIELDDATETIME: {
						mergeTimestampValue(other.getTimestamp());
						break;
					}
					// Both deprecated byte cases take the same type h, but they keep distinct
					// cases: 17 comes from getBytesSetValue and 18 from getBytesValue.
					case DEPRECATEDFIELDBYTE: {
						setByteStringValue(other.getBytesSetValue());
						break;
					}
					case DEPRECATEDFIELDBINARY: {
						setBinaryValue(other.getBytesValue());
						break;
					}
					case DEPRECATEDFIELDSTRINGSET: {
						mergeStringSetValue(other.getStringSetValue());
						break;
					}
					case DEPRECATEDFIELDNUMBERSET: {
						mergeNumberSetValue(other.getNumberSetValue());
						break;
					}
					case FIELDSTRINGLIST: {
						mergeStringListValue(other.getStringListWrapper());
						break;
					}
					case FIELDNUMBERLIST: {
						mergeNumberListValue(other.getNumberListWrapper());
						break;
					}
					case FIELDUUID: {
						mergeUuidValue(other.getUuidWrapper());
						break;
					}
					case FIELDATTRIBUTELISTWRAPPER: {
						mergeAttributeListValue(other.getAttributeListValue());
						break;
					}
					case FIELDATTRIBUTEMAPLIST: {
						mergeAttributeMapListValue(other.getAttributeMapListWrapper());
						break;
					}
					case FIELDTEXT: {
						valueCase = 26;
						value = ValueField.getValue(other);
						P();
						break;
					}
					case FIELDTYPE_NOT_SET: {
						break;
					}
				}
				// Other's unknown fields are passed to G, and so to super.V_2, after the value has
				// been merged.
				G(ValueField.getUnknownFields(other));
				P();
				return this;
			}

			/**
			 * A ValueField goes through the typed merge above; any other af falls back to the base
			 * class merge.
			 */
			@Override
			public final Builder D_2(af other) {
				if (other instanceof ValueField) {
					return mergeValueField((ValueField) other);
				} else {
					super.D_2(other);
					return this;
				}
			}

			/**
			 * If parsing throws w, the partial message held in the exception's field a is stored
			 * before the throw, so the finally block still merges what was read before rethrowing
			 * what e.a() returns. If the parse throws any other exception, parsedMessage is still
			 * null and nothing is merged.
			 */
			@Override
			public final Builder F_2(com.crittercism.pblf.i input,
														   r extensionRegistry)
					throws IOException {
				ValueField parsedMessage = null;
				try {
					parsedMessage = (ValueField) ValueField.parser().c(input, extensionRegistry);
				} catch (w e) {
					parsedMessage = (ValueField) e.a;
					throw e.a();
				} finally {
					if (parsedMessage != null) {
						mergeValueField(parsedMessage);
					}
				}
				return this;
			}

			@Override
			public final Builder G(final ax unknownFields) {
				return (Builder) super.V_2(unknownFields);
			}

			@Override
			public final af.a p0(ax unknownFields) {
				return X_2(unknownFields);
			}

			/**
			 * Case 18; shares type h with setByteStringValue, which uses case 17.
			 */
			public final Builder setBinaryValue(
					com.crittercism.pblf.h value) {
				if (value == null) {
					throw new NullPointerException();
				}
				valueCase = 18;
				this.value = value;
				P();
				return this;
			}

			public final Builder setByteStringValue(
					com.crittercism.pblf.h value) {
				if (value == null) {
					throw new NullPointerException();
				}
				valueCase = 17;
				this.value = value;
				P();
				return this;
			}

			/**
			 * Delegates to D_2, so the typed ValueField merge applies here too.
			 */
			@Override
			public final af.a s(af other) {
				return D_2(other);
			}

			@Override
			public final Builder K(l.f field, Object value) {
				return (Builder) super.W_2(field, value);
			}

			public final Builder setBooleanValue(boolean value) {
				valueCase = 15;
				this.value = value;
				P();
				return this;
			}

			/**
			 * Both this and x_3 below delegate to F_2, so every parse entry point follows the same
			 * merge-on-failure path.
			 */
			@Override
			public final ag.a u0(com.crittercism.pblf.i input, r extensionRegistry) throws IOException {
				return F_2(input, extensionRegistry);
			}

			@Override
			public final com.crittercism.pblf.c.a v_3() {
				return C_2();
			}

			/**
			 * Same null and nested-builder handling as setUuidValue, for case 16.
			 */
			public final Builder setTimestampValue(
					Timestamp value) {
				if (timestampFieldBuilder == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					this.value = value;
					P();
				} else {
					timestampFieldBuilder.d(value);
				}
				valueCase = 16;
				return this;
			}

			public final Builder setDoubleValue(double value) {
				valueCase = 14;
				this.value = value;
				P();
				return this;
			}

			@Override
			public final com.crittercism.pblf.c.a x_3(com.crittercism.pblf.i input, r extensionRegistry) throws IOException {
				return F_2(input, extensionRegistry);
			}

			@Override
			public final af.a x0(l.f field, Object value) {
				return J_2(field, value);
			}

			public final Builder setFloatValue(float value) {
				valueCase = 13;
				this.value = value;
				P();
				return this;
			}

			public final Builder setIntegerValue(int value) {
				valueCase = 11;
				this.value = value;
				P();
				return this;
			}

			/**
			 * The marker byte is ignored; this only forwards the parent to the constructor below.
			 */
			public Builder(u.b parent, byte marker) {
				this(parent);
			}

			/**
			 * Both constructors call ValueField.usesFieldBuilders(); the one taking a parent first
			 * passes it to super.
			 */
			private Builder() {
				ValueField.usesFieldBuilders();
			}

			public Builder(u.b parent) {
				super(parent);
				ValueField.usesFieldBuilders();
			}
		}

		/**
		 * Created with the no-argument constructor and shared as a single object; the merge
		 * methods compare default instances by identity, not by content.
		 */
		public static final ValueField DEFAULT_INSTANCE = new ValueField();

		/**
		 * c() parses by constructing a ValueField directly from the input and the extension
		 * registry; any parse failure surfaces as w, which F_2 catches.
		 */
		public static final t.b<ValueField> PARSER = new com.crittercism.pblf.d() {
			@Override
			public final Object c(com.crittercism.pblf.i input,
																r extensionRegistry)
					throws w {
				return new ValueField(input, extensionRegistry, (byte) 0);
			}
		};

		/**
		 * Filled by ValueField.setValue from Builder.h(), and its meaning depends on the case set
		 * by setValueCase.
		 */
		public Object value;
	}
}
