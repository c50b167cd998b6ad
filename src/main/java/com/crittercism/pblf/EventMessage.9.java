/*
 * Defines two message types with their builders: UUIDWrapper holds two longs, high_ and low_, and
 * NumberListWrapper holds a list of longs as field 1. Each type is read from a stream by a
 * constructor that loops over tags until tag 0. It is written by n() after j() has computed and
 * cached its byte size. Builders gather values, then h() copies them into a new message and d()
 * also checks q(). Each type's newBuilder() starts from a single DEFAULT_INSTANCE, and each PARSER
 * calls the parsing constructor, while the outer class's descriptor fields are shared through
 * private static getters.
 */
package com.crittercism.pblf;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class EventMessage
{
  /**
   * Descriptor and field-accessor-table pairs for the message types; the private getters below and
   * each nested type's getDescriptor(), R(), S() and g() read the UUID and number-list pairs.
   */
  public static l.g fileDescriptor;
  public static final l.a attributeDescriptor;
  public static final u.f attributeFieldAccessorTable;
  public static final l.a attributeListDescriptor;
  public static final u.f attributeListAccessorTable;
  public static final l.a attributeMapDescriptor;
  public static final u.f attributeMapAccessorTable;
  public static final l.a attributeMapEntryDescriptor;
  public static final l.a attributeSetDescriptor;
  public static final u.f attributeSetFieldAccessorTable;
  public static final l.a attributeSetEntryDescriptor;
  public static final l.a stringListWrapperDescriptor;
  public static final u.f stringListWrapperFieldAccessorTable;
  public static final l.a numberListWrapperDescriptor;
  public static final u.f numberListWrapperFieldAccessorTable;
  public static final l.a uuidWrapperDescriptor;
  public static final u.f uuidWrapperFieldAccessorTable;
  public static final l.a stringSetWrapperDescriptor;
  public static final u.f stringSetWrapperFieldAccessorTable;

  /**
   * Private static getters that let the nested UUIDWrapper and NumberListWrapper classes and their
   * builders reach the shared descriptor and accessor-table fields.
   */
  private static l.a getUuidWrapperDescriptor() {
    return uuidWrapperDescriptor;
  }

  private static u.f getUuidWrapperFieldAccessorTable() {
    return uuidWrapperFieldAccessorTable;
  }

  private static l.a getNumberListDescriptor() {
    return numberListWrapperDescriptor;
  }

  private static u.f getNumberListFieldAccessorTable() {
    return numberListWrapperFieldAccessorTable;
  }

  public static final class UUIDWrapper extends u
      implements UUIDWrapperOrBuilder {
    /**
     * Starts both fields at zero; DEFAULT_INSTANCE and the parsing constructor begin here, so
     * fields missing from the input stay zero.
     */
    private UUIDWrapper() {
      high_ = 0L;
      low_ = 0L;
    }

    /**
     * The byte argument is not read; the call passes straight on to the builder-taking
     * constructor, which h() uses to create its result.
     */
    public UUIDWrapper(u.a builder, byte marker) {
      this(builder);
    }

    public UUIDWrapper(u.a<?> builder) {
      super(builder);
    }

    @Override
    public final ax
    k() {
      return f_3;
    }

    /**
     * The byte argument is not read; PARSER.c() calls this overload, which hands off to the
     * parsing constructor below.
     */
    public UUIDWrapper(
        com.crittercism.pblf.i input,
        r extensionRegistry,
        byte marker) throws w {
      this(input, extensionRegistry);
    }

    // Reads fields 1 and 2 (fixed64) from the wire; other tags go to the unknown fields.
    public UUIDWrapper(
        com.crittercism.pblf.i input,
        r extensionRegistry) throws w {
      this();
      // A null registry fails here with NullPointerException before any input is read.
      Objects.requireNonNull(extensionRegistry);
      final ax.a unknownFields =
          ax.r();

      // Tag 0 ends the loop, as does O() returning false; otherwise each case stores its field and
      // reads the next tag, so a field that appears twice keeps the last value seen.
      boolean done = false;
      try {
        while (!done) {
          int tag = input.a();
          switch (tag) {
            case 0:
              done = true;
              break;
            default:
              if (!O(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            // 9 is (1 << 3) | 1, field 1 with wire type 1 (fixed64); field 1 arriving under any
            // other wire type falls to default.
            case 9: {
              high_ = input.s();
              break;
            }
            // 17 is (2 << 3) | 1, field 2 with the same fixed64 wire type.
            case 17: {
              low_ = input.s();
              break;
            }
          }
        }
      }
      catch (w e) {
        // The partly filled message is attached to the exception, so the builder's F_2 can merge
        // whatever was read before the failure.
        e.a = this;
        throw e;
      }
      catch (IOException e) {
        // Other I/O failures are wrapped in w and tagged the same way, so callers see a single
        // exception type.
        w wrapped = new w(e);
        wrapped.a = this;
        throw wrapped;
      } finally {
        // Runs on success and on failure, so even a message attached to a thrown exception carries
        // the unknown fields read so far.
        this.f_3 = unknownFields.y();
        V();
      }
    }

    // Static helpers through which the builder reaches this message's state.
    public static long setHigh(UUIDWrapper wrapper, long high) {
      // Returns the value it was given, not the old one; the builder's h() calls these to copy its
      // values into the new message.
      wrapper.high_ = high;
      return high;
    }

    public static ax unknownFieldsOf(UUIDWrapper wrapper) {
      return wrapper.f_3;
    }

    public static long setLow(UUIDWrapper wrapper, long low) {
      wrapper.low_ = low;
      return low;
    }

    /**
     * Returns false; both builder constructors call it and ignore the result.
     */
    public static boolean alwaysUseFieldBuilders() {
      return false;
    }

    public static final l.a getDescriptor() {
      return EventMessage.getUuidWrapperDescriptor();
    }

    @Override
    public final u.f
    R() {
      return EventMessage.getUuidWrapperFieldAccessorTable().c(
          UUIDWrapper.class, Builder.class);
    }

    /**
     * Set by the parsing constructor or setHigh(); zero counts as absent both when writing and
     * when merging.
     */
    public long high_;

    public final long getHigh() {
      return high_;
    }

    public long low_;

    public final long getLow() {
      return low_;
    }

    /**
     * -1 means not yet checked, 1 true and 0 false; q() has nothing to check for this type, so its
     * first call stores 1.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean q() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void n(com.crittercism.pblf.j output)
    throws IOException {
      // Zero values are skipped, so a default UUID writes only its unknown fields; fields go out
      // in number order, then unknown fields.
      if (high_ != 0) {
        output.F(1, high_);
      }
      if (low_ != 0) {
        output.F(2, low_);
      }
      f_3.n(output);
    }

    @Override
    public final int j() {
      // e_3 holds the cached size, with -1 meaning not yet computed; once set, later changes to
      // high_ or low_ do not change the returned value.
      int size = this.e_3;
      if (size != -1) {
        return size;
      }

      size = 0;
      // Mirrors n(): each field counts only when non-zero, so j() and n() agree on the bytes
      // written.
      if (high_ != 0) {
        size += com.crittercism.pblf.j
          .d0(1, high_);
      }
      if (low_ != 0) {
        size += com.crittercism.pblf.j
          .d0(2, low_);
      }
      size += f_3.j();
      this.e_3 = size;
      return size;
    }

    @Override
    public final boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Objects of another type go to the superclass comparison rather than being treated as
      // unequal here.
      if (!(obj instanceof UUIDWrapper)) {
        return super.equals(obj);
      }
      UUIDWrapper other = (UUIDWrapper) obj;

      boolean result = true;
      result = result && (getHigh()
          == other.getHigh());
      result = result && (getLow()
          == other.getLow());
      // Unknown fields take part, so two UUIDs with the same halves but different unknown fields
      // are not equal.
      result = result && f_3.equals(other.f_3);
      return result;
    }

    @Override
    public final int hashCode() {
      // a_4 caches the hash with 0 meaning not computed, so a hash that comes out as 0 is
      // recomputed on each call.
      if (this.a_4 != 0) {
        return this.a_4;
      }
      // Starts from 779 plus the descriptor hash, mixes each field number with 37 and its value
      // with 53, and ends with the unknown fields times 29; both fields are mixed even when zero.
      int hash = 779;
      hash = hash + getDescriptor().hashCode();
      // field number 1
      hash = (37 * hash) + 1;
      hash = (53 * hash) + v.b(
          getHigh());
      // field number 2
      hash = (37 * hash) + 2;
      hash = (53 * hash) + v.b(
          getLow());
      hash = (29 * hash) + f_3.hashCode();
      this.a_4 = hash;
      return hash;
    }

    @Override
    public final Builder o() {
      return newBuilder();
    }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.b();
    }
    public static Builder newBuilder(UUIDWrapper prototype) {
      return DEFAULT_INSTANCE.b().mergeFrom(prototype);
    }
    @Override
    public final Builder b() {
      // The default instance gets a plain new builder; any other instance gets one pre-filled by
      // mergeFrom(this), so zero fields stay zero in the builder.
      return this == DEFAULT_INSTANCE
          ? new Builder((byte) 0) : new Builder((byte) 0).mergeFrom(this);
    }

    @Override
    public final af.a
    T(u.b parent) {
      // Builds a builder tied to the given parent through the parent-taking constructor.
      return new Builder(parent, (byte) 0);
    }

    @Override
    public final UUIDWrapper a_5() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final ag a() {
      return a_5();
    }

    @Override
    public final t.b<UUIDWrapper> e() {
      return PARSER;
    }

    public static final class Builder extends
        u.a
        implements UUIDWrapperOrBuilder {
      /**
       * Working copies of the two halves; h() copies them into the message it builds.
       */
      public long high_;
      public long low_;

      public Builder(byte marker) {
        this();
      }

      @Override
      public final u.f
          S() {
        return EventMessage.getUuidWrapperFieldAccessorTable()
            .c(UUIDWrapper.class,
            Builder.class);
      }

      public Builder(u.b parent, byte marker) {
        this(parent);
      }

      private Builder() {
        UUIDWrapper.alwaysUseFieldBuilders();
      }

      public Builder(
          u.b parent) {
        super(parent);
        UUIDWrapper.alwaysUseFieldBuilders();
      }

      @Override
      public final l.a
          g() {
        return EventMessage.getUuidWrapperDescriptor();
      }

      public final UUIDWrapper
          getDefaultInstanceForType() {
        return UUIDWrapper.getDefaultInstance();
      }

      @Override
      public final af a_5() {
        return getDefaultInstanceForType();
      }

      @Override
      public final UUIDWrapper d() {
        // The result is new, so its memoizedIsInitialized starts at -1 and q() returns true; d()
        // therefore returns the same message h() built.
        UUIDWrapper result = h();
        if (!result.q()) {
          throw com.crittercism.pblf.b.a.y(result);
        }
        return result;
      }

      @Override
      public final UUIDWrapper h() {
        // The message is created from this builder, then both halves are copied in through the
        // static setters before N() runs.
        UUIDWrapper result = new UUIDWrapper(this, (byte) 0);
        UUIDWrapper.setHigh(result, high_);
        UUIDWrapper.setLow(result, low_);
        N();
        return result;
      }

      /**
       * Each setter stores the value, calls P() and returns this for chaining.
       */
      public final Builder setHigh(long value) {
        high_ = value;
        P();
        return this;
      }

      public final Builder setLow(long value) {
        low_ = value;
        P();
        return this;
      }

      @Override
      public final Builder G(
          final ax unknownFields) {
        // G and K call the superclass V_2 and W_2, while the overrides of V_2 and W_2 forward to G
        // and K, so both names run the same superclass code and return a Builder.
        return (Builder) super.V_2(unknownFields);
      }
      @Override
      public final Builder K(
          final l.f field,
          final Object value) {
        return (Builder) super.W_2(field, value);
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
      public final Builder C_2() {
        return (Builder)
            super.C_2();
      }

      @Override
      public final Object clone() throws CloneNotSupportedException {
        return C_2();
      }

      @Override
      public final Builder J_2(
          final l.f field, final Object value) {
        return (Builder)
            super.J_2(field, value);
      }

      @Override
      public final Builder X_2(ax unknownFields) {
        return (Builder)
            super.H(unknownFields);
      }

      @Override
      public final Builder D_2(af other) {
        // A UUIDWrapper takes the typed merge below; any other message goes to the superclass
        // merge.
        if (other instanceof UUIDWrapper) {
          return mergeFrom((UUIDWrapper)other);
        } else {
          super.D_2(other);
          return this;
        }
      }

      public final Builder mergeFrom(UUIDWrapper other) {
        // Merging the default instance changes nothing; otherwise only non-zero fields overwrite,
        // so with high_ = 5 here, other.getHigh() = 0 leaves 5 while other.getHigh() = 7 sets 7.
        if (other == UUIDWrapper.getDefaultInstance()) return this;
        if (other.getHigh() != 0) {
          setHigh(other.getHigh());
        }
        if (other.getLow() != 0) {
          setLow(other.getLow());
        }
        // Unknown fields of other are handed to G, then P() runs even when no field changed.
        G(UUIDWrapper.unknownFieldsOf(other));
        P();
        return this;
      }

      @Override
      public final Builder F_2(
          com.crittercism.pblf.i input,
          r extensionRegistry)
          throws IOException {
        UUIDWrapper parsedMessage = null;
        try {
          // On failure the partial message stored on the exception is merged in the finally block
          // before e.a() is thrown, so the builder keeps the fields read up to the error.
          parsedMessage = (UUIDWrapper) UUIDWrapper.internalParser().c(input, extensionRegistry);
        } catch (w e) {
          parsedMessage = (UUIDWrapper) e.a;
          throw e.a();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public final af.a x0(l.f field, Object value) {
        return J_2(field, value);
      }

      @Override
      public final af.a s(af other) {
        return D_2(other);
      }

      @Override
      public final ag.a u0(com.crittercism.pblf.i input, r extensionRegistry)
          throws IOException {
        return F_2(input, extensionRegistry);
      }

      @Override
      public final com.crittercism.pblf.c.a x_3(com.crittercism.pblf.i input,
          r extensionRegistry) throws IOException {
        return F_2(input, extensionRegistry);
      }

      @Override
      public final com.crittercism.pblf.c.a v_3() {
        return C_2();
      }

      @Override
      public final af.a p0(ax unknownFields) {
        return X_2(unknownFields);
      }
    }

    /**
     * parser() and internalParser() return the same PARSER object.
     */
    public static t.b<UUIDWrapper> parser() {
      return PARSER;
    }

    public static t.b internalParser() {
      return PARSER;
    }

    /**
     * Built with the zero-valued private constructor; newBuilder() and a_5() start from or return
     * this object, and mergeFrom compares against it by identity.
     */
    public static final UUIDWrapper DEFAULT_INSTANCE = new UUIDWrapper();
    public static final t.b<UUIDWrapper>
        PARSER = new com.crittercism.pblf.d() {
      @Override
      public final Object c(
            com.crittercism.pblf.i input,
            r extensionRegistry)
          throws w {
        // Goes through the three-argument parsing constructor, so exceptions carry the partial
        // message as described there.
        return new UUIDWrapper(input, extensionRegistry, (byte) 0);
      }
    };
    public static UUIDWrapper getDefaultInstance()
    {
      return DEFAULT_INSTANCE;
    }
  }

  /**
   * Implemented by both the message and its builder; it declares no methods of its own.
   */
  public interface UUIDWrapperOrBuilder extends com.crittercism.pblf.ai {

  }

  public static final class NumberListWrapper extends u
      implements NumberListWrapperOrBuilder {
    private NumberListWrapper() {
      // Starts with the shared empty list; the parsing constructor replaces it only when a number
      // arrives.
      numbers_ = Collections.emptyList();
    }

    public NumberListWrapper(u.a builder, byte marker) {
      this(builder);
    }

    public NumberListWrapper(u.a<?> builder) {
      super(builder);
    }

    @Override
    public final ax
    k() {
      return f_3;
    }

    public NumberListWrapper(
        com.crittercism.pblf.i input,
        r extensionRegistry,
        byte marker) throws w {
      this(input, extensionRegistry);
    }

    // Field 1 arrives either unpacked (tag 8) or packed (tag 10).
    public NumberListWrapper(
        com.crittercism.pblf.i input,
        r extensionRegistry) throws w {
      this();
      Objects.requireNonNull(extensionRegistry);
      // Bit 0 records that numbers_ has been replaced with a fresh ArrayList owned by this parse;
      // it decides both when to allocate and whether to wrap the list at the end.
      int mutable_bitField0_ = 0;
      final ax.a unknownFields =
          ax.r();

      boolean done = false;
      try {
        while (!done) {
          int tag = input.a();
          switch (tag) {
            case 0:
              done = true;
              break;
            default:
              if (!O(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            // 8 is (1 << 3) | 0, field 1 with wire type 0, one value per tag; the first value
            // creates the list and later ones append.
            case 8: {
              if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
                numbers_ = new ArrayList<>();
                mutable_bitField0_ |= 0x00000001;
              }
              numbers_.add(input.q());
              break;
            }
            case 10: {
              // 10 is (1 << 3) | 2, field 1 as a length-delimited packed run; E() supplies the
              // length passed to m(), values are read while G() is above zero, and m()'s result is
              // handed to o() afterwards.
              final int length = input.m(input.E());
              if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
                // An empty packed run does not allocate, so numbers_ stays the shared empty list
                // and the bit stays clear.
                if (input.G() > 0) {
                  numbers_ =
                      new ArrayList<>();
                  mutable_bitField0_ |= 0x00000001;
                }
              }
              // Values from packed and unpacked tags land in the same list in arrival order.
              while (input.G() > 0) {
                numbers_.add(input.q());
              }
              input.o(length);
              break;
            }
          }
        }
      }
      catch (w e) {
        e.a = this;
        throw e;
      }
      catch (IOException e) {
        w wrapped = new w(e);
        wrapped.a = this;
        throw wrapped;
      } finally {
        // Only a list this parse created is wrapped unmodifiable; the untouched empty list is left
        // as is.
        if ((mutable_bitField0_ & 0x00000001) == 0x00000001) {
          numbers_ = Collections.unmodifiableList(numbers_);
        }
        this.f_3 = unknownFields.y();
        V();
      }
    }

    // Static helpers through which the builder reaches this message's state.
    public static List numbersOf(NumberListWrapper wrapper) {
      return wrapper.numbers_;
    }

    public static List setNumbers(NumberListWrapper wrapper, List numbers) {
      // Stores the list as given, with no copy; h() passes its own list here.
      wrapper.numbers_ = numbers;
      return numbers;
    }

    public static ax unknownFieldsOf(NumberListWrapper wrapper) {
      return wrapper.f_3;
    }

    public static boolean alwaysUseFieldBuilders() {
      return false;
    }

    public static final l.a getDescriptor() {
      return EventMessage.getNumberListDescriptor();
    }

    @Override
    public final u.f
    R() {
      return EventMessage.getNumberListFieldAccessorTable().c(
          NumberListWrapper.class, Builder.class);
    }

    /**
     * Holds the empty list from the no-arg constructor, a list wrapped unmodifiable by parsing, or
     * whatever list setNumbers() stored.
     */
    public List<Long> numbers_;

    public final List<Long>
        getNumbersList() {
      return numbers_;
    }

    public final int getNumbersCount() {
      return numbers_.size();
    }

    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean q() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void n(com.crittercism.pblf.j output)
    throws IOException {
      // j() must run first: it fills memoizedSerializedSize, which is written as the length right
      // after tag 10.
      j();
      // An empty list writes no tag or length and the loop below writes nothing, matching j().
      if (getNumbersList().size() > 0) {
        output.R(10);
        output.R(memoizedSerializedSize);
      }
      for (int i = 0; i < numbers_.size(); i++) {
        output.q(numbers_.get(i).longValue());
      }
      f_3.n(output);
    }

    // Byte size of the packed numbers, computed in j() and written by n().
    public int memoizedSerializedSize = -1;
    @Override
    public final int j() {
      int size = this.e_3;
      if (size != -1)
      {
        return size;
      }

      // dataSize sums Z() over every number; the total adds 1 byte for tag 10 and n0(dataSize) for
      // the length only when the list is non-empty, so an empty list sizes to just its unknown
      // fields.
      int dataSize = 0;
      for (int i = 0; i < numbers_.size(); i++) {
        dataSize += com.crittercism.pblf.j
          .Z(numbers_.get(i).longValue());
      }
      size = 0 + dataSize;
      if (!getNumbersList().isEmpty()) {
        size += 1;
        size += com.crittercism.pblf.j
            .n0(dataSize);
      }
      // Set on each full computation so n() writes a length from the same pass; when e_3 is
      // already cached, the value from that earlier pass is kept.
      memoizedSerializedSize = dataSize;
      size += f_3.j();
      this.e_3 = size;
      return size;
    }

    @Override
    public final boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof NumberListWrapper)) {
        return super.equals(obj);
      }
      NumberListWrapper other = (NumberListWrapper) obj;

      boolean result = true;
      // Lists compare element by element, so order and duplicates matter: [1, 2] and [2, 1]
      // differ.
      result = result && getNumbersList()
          .equals(other.getNumbersList());
      result = result && f_3.equals(other.f_3);
      return result;
    }

    @Override
    public final int hashCode() {
      if (this.a_4 != 0) {
        return this.a_4;
      }
      int hash = 779;
      hash = hash + getDescriptor().hashCode();
      // The field is mixed in only when the list is non-empty, so an empty list hashes like an
      // absent field.
      if (getNumbersCount() > 0) {
        // field number 1
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getNumbersList().hashCode();
      }
      hash = (29 * hash) + f_3.hashCode();
      this.a_4 = hash;
      return hash;
    }

    @Override
    public final Builder o() {
      return newBuilder();
    }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.b();
    }
    public static Builder newBuilder(NumberListWrapper prototype) {
      return DEFAULT_INSTANCE.b().mergeFrom(prototype);
    }
    @Override
    public final Builder b() {
      // Non-default instances are merged into the new builder, which adopts their list rather than
      // copying it (see mergeFrom).
      return this == DEFAULT_INSTANCE
          ? new Builder((byte) 0) : new Builder((byte) 0).mergeFrom(this);
    }

    @Override
    public final af.a
    T(u.b parent) {
      return new Builder(parent, (byte) 0);
    }

    @Override
    public final NumberListWrapper a_5() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final ag a() {
      return a_5();
    }

    @Override
    public final t.b<NumberListWrapper> e() {
      return PARSER;
    }

    public static final class Builder extends
        u.a
        implements NumberListWrapperOrBuilder {
      /**
       * Bit 0 set means numbers_ is a builder-owned ArrayList that may change in place; clear
       * means it may be shared and must be copied before changing.
       */
      public int bitField0_;

      public List<Long> numbers_ =
          Collections.emptyList();

      public Builder(byte marker) {
        this();
      }

      @Override
      public final u.f
          S() {
        return EventMessage.getNumberListFieldAccessorTable()
            .c(NumberListWrapper.class,
            Builder.class);
      }

      public Builder(u.b parent, byte marker) {
        this(parent);
      }

      private Builder() {
        NumberListWrapper.alwaysUseFieldBuilders();
      }

      public Builder(
          u.b parent) {
        super(parent);
        NumberListWrapper.alwaysUseFieldBuilders();
      }

      @Override
      public final l.a
          g() {
        return EventMessage.getNumberListDescriptor();
      }

      public final NumberListWrapper
          getDefaultInstanceForType() {
        return NumberListWrapper.getDefaultInstance();
      }

      @Override
      public final af a_5() {
        return getDefaultInstanceForType();
      }

      @Override
      public final NumberListWrapper d() {
        NumberListWrapper result = h();
        if (!result.q()) {
          throw com.crittercism.pblf.b.a.y(result);
        }
        return result;
      }

      @Override
      public final NumberListWrapper h() {
        NumberListWrapper result = new NumberListWrapper(this, (byte) 0);
        // The owned list is wrapped and the bit cleared before the message gets it, so a later
        // edit through this builder copies first instead of altering the built message's numbers.
        if ((bitField0_ & 0x00000001) == 0x00000001) {
          numbers_ = Collections.unmodifiableList(numbers_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        NumberListWrapper.setNumbers(result, numbers_);
        N();
        return result;
      }

      public final void
      ensureNumbersIsMutable() {
        // Copies at most once: after the copy the bit is set and further calls do nothing until
        // the bit is cleared again.
        if ((bitField0_ & 0x00000001) != 0x00000001) {
          numbers_ = new ArrayList<Long>(numbers_);
          bitField0_ |= 0x00000001;
        }
      }

      @Override
      public final Builder G(
          final ax unknownFields) {
        return (Builder) super.V_2(unknownFields);
      }
      @Override
      public final Builder K(
          final l.f field,
          final Object value) {
        return (Builder) super.W_2(field, value);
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
      public final Builder X_2(ax unknownFields) {
        return (Builder)
            super.H(unknownFields);
      }

      @Override
      public final Builder C_2() {
        return (Builder)
            super.C_2();
      }

      @Override
      public final Object clone() throws CloneNotSupportedException {
        return C_2();
      }

      @Override
      public final Builder J_2(
          final l.f field, final Object value) {
        return (Builder)
            super.J_2(field, value);
      }

      @Override
      public final Builder D_2(af other) {
        if (other instanceof NumberListWrapper) {
          return mergeFrom((NumberListWrapper)other);
        } else {
          super.D_2(other);
          return this;
        }
      }

      public final Builder mergeFrom(NumberListWrapper other) {
        if (other == NumberListWrapper.getDefaultInstance()) return this;
        if (!NumberListWrapper.numbersOf(other).isEmpty()) {
          // An empty builder list adopts other's list without copying and clears bit 0, so a later
          // append copies it first; a non-empty one is made owned and extended, e.g. [1] merged
          // with [2, 3] gives [1, 2, 3].
          if (numbers_.isEmpty()) {
            numbers_ = NumberListWrapper.numbersOf(other);
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureNumbersIsMutable();
            numbers_.addAll(NumberListWrapper.numbersOf(other));
          }
          P();
        }
        G(NumberListWrapper.unknownFieldsOf(other));
        P();
        return this;
      }

      @Override
      public final Builder F_2(
          com.crittercism.pblf.i input,
          r extensionRegistry)
          throws IOException {
        NumberListWrapper parsedMessage = null;
        try {
          // As in UUIDWrapper, a partial message from a failed parse is merged before the
          // exception is rethrown.
          parsedMessage = (NumberListWrapper) NumberListWrapper.internalParser().c(input, extensionRegistry);
        } catch (w e) {
          parsedMessage = (NumberListWrapper) e.a;
          throw e.a();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public final af.a x0(l.f field, Object value) {
        return J_2(field, value);
      }

      @Override
      public final af.a s(af other) {
        return D_2(other);
      }

      @Override
      public final ag.a u0(com.crittercism.pblf.i input, r extensionRegistry)
          throws IOException {
        return F_2(input, extensionRegistry);
      }

      @Override
      public final com.crittercism.pblf.c.a x_3(com.crittercism.pblf.i input,
          r extensionRegistry) throws IOException {
        return F_2(input, extensionRegistry);
      }

      @Override
      public final com.crittercism.pblf.c.a v_3() {
        return C_2();
      }

      @Override
      public final af.a p0(ax unknownFields) {
        return X_2(unknownFields);
      }
    }

    public static t.b<NumberListWrapper> parser() {
      return PARSER;
    }

    public static t.b internalParser() {
      return PARSER;
    }

    /**
     * Holds the shared empty list; DEFAULT_INSTANCE.b() returns a new builder without merging
     * anything.
     */
    public static final NumberListWrapper DEFAULT_INSTANCE = new NumberListWrapper();
    public static final t.b<NumberListWrapper>
        PARSER = new com.crittercism.pblf.d() {
      @Override
      public final Object c(
            com.crittercism.pblf.i input,
            r extensionRegistry)
          throws w {
        // Goes through the three-argument parsing constructor, so a failed parse throws with the
        // partial list attached.
        return new NumberListWrapper(input, extensionRegistry, (byte) 0);
      }
    };
    public static NumberListWrapper getDefaultInstance()
    {
      return DEFAULT_INSTANCE;
    }
  }

  /**
   * Implemented by both the message and its builder; it declares no methods of its own.
   */
  public interface NumberListWrapperOrBuilder extends com.crittercism.pblf.ai {

  }
}
