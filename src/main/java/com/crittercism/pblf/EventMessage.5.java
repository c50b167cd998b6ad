/*
 * Defines two message types, each with a builder. Attribute holds a name, stored as either a
 * String or an h value, plus an optional ValueField. AttributeList holds an ordered list of
 * Attribute. Each type is read through its PARSER, whose c() runs a streaming constructor that
 * loops over tags until tag 0 or until O() declines a tag. Each is written by n(), whose size j()
 * caches. Builders gather fields, mergeFrom folds another message in, and h() creates an instance
 * from the builder's state. The list builder copies its list on first write, tracked by bit 0, so
 * it does not alter a list it shares with a built message.
 */
package com.crittercism.pblf;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class EventMessage {
  /**
   * Pairs of a descriptor and a u.f accessor table for each message type, read by the
   * getDescriptor, R and S methods through EventMessage getters.
   */
  public static l.g fileDescriptor;
  public static final l.a STRING_SET_WRAPPER_DESCRIPTOR;
  public static final u.f STRING_SET_WRAPPER_FIELD_ACCESSOR_TABLE;
  public static final l.a NUMBER_SET_WRAPPER_DESCRIPTOR;
  public static final u.f NUMBER_SET_WRAPPER_FIELD_ACCESSOR_TABLE;
  public static final u.f STRING_LIST_WRAPPER_FIELD_ACCESSOR_TABLE;
  public static final l.a STRING_LIST_WRAPPER_DESCRIPTOR;
  public static final u.f NUMBER_LIST_WRAPPER_FIELD_ACCESSOR_TABLE;
  public static final l.a NUMBER_LIST_WRAPPER_DESCRIPTOR;
  public static final l.a UUID_WRAPPER_DESCRIPTOR;
  public static final u.f UUID_WRAPPER_FIELD_ACCESSOR_TABLE;
  public static final l.a attributeListDescriptor;
  public static final l.a attributeListDescriptor2;
  public static final u.f attributeListAccessorTable;
  public static final l.a attributeMapListDescriptor;
  public static final u.f attributeMapListWrapperAccessorTable;
  public static final l.a attributeMapEntryDescriptor;
  public static final l.a valueFieldDescriptor;
  public static final u.f attributeMapAccessors;
  public static final u.f valueFieldAccessorTable;

  public interface ValueFieldOrBuilder extends ai {}

  public static final class Attribute extends u implements AttributeOrBuilder {
    public static final Attribute DEFAULT_INSTANCE = new Attribute();

    /**
     * c() hands the input and registry to the parsing constructor, so every PARSER read goes
     * through that constructor's tag loop.
     */
    public static final t.b<Attribute> PARSER = new com.crittercism.pblf.d() {
      @Override
      public final Object c(com.crittercism.pblf.i input, r extensionRegistry) throws w {
        return new Attribute(input, extensionRegistry, (byte) 0);
      }
    };

    /**
     * Holds -1 before q() first runs and 1 after it. q() returns false only when this byte is 0.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * Holds either a String or an h. getName and getNameBytes each swap in the form they return,
     * so repeated calls of the same kind convert only once.
     */
    public volatile Object name;

    /**
     * Null means the field is unset: hasValue() is false, getValue() returns the default
     * ValueField, and n() and j() skip field 2.
     */
    public ValueField value;

    /**
     * The byte marker is ignored. This constructor only delegates, so PARSER can pick the parsing
     * form.
     */
    public Attribute(com.crittercism.pblf.i input, r extensionRegistry, byte marker) throws w {
      this(input, extensionRegistry);
    }

    public Attribute(u.a<?> builder) {
      super(builder);
    }

    public Attribute(u.a builder, byte marker) {
      this(builder);
    }

    /**
     * Used only for DEFAULT_INSTANCE and as the first step of parsing, so a parse that finds no
     * name tag leaves the name empty.
     */
    private Attribute() {
      this.name = "";
    }

    @Override
    public final ax k() {
      return f_3;
    }

    public Attribute(com.crittercism.pblf.i input, r extensionRegistry) throws w {
      this();
      // A null registry fails here with NullPointerException before any input is consumed.
      Objects.requireNonNull(extensionRegistry);
      ax.a unknownBuilder = ax.r();
      boolean done = false;
      try {
        while (!done) {
          try {
            ValueField.Builder builder1;
            int tag = input.a();
            switch (tag) {
              default:
                // Any tag other than 0, 10 or 18 goes to O with the ax.a builder. A true result
                // keeps looping; false stops parsing while keeping what was read so far.
                if (O(input, unknownBuilder, extensionRegistry, tag))
                  continue;
                done = true;
                continue;
              case 0:
                done = true;
                continue;
              // Tag 10 fills name and tag 18 fills value, which match the field numbers 1 and 2
              // that n() writes. A repeated tag 10 simply overwrites the earlier name.
              case 10:
                this.name = input.w();
                continue;
              case 18:
                // If field 2 appears more than once, the earlier value's builder merges the newly
                // read value into itself. The field therefore accumulates instead of being
                // replaced; with one occurrence builder1 stays null and the read value is kept as
                // is.
                builder1 = null;
                if (this.value != null)
                  builder1 = this.value.b();
                this.value = input.c(ValueField.parserInstance(), extensionRegistry);
                if (builder1 != null) {
                  builder1.mergeValueField(this.value);
                  this.value = builder1.h();
                }
                continue;
            }
          } catch (w e) {
            // Attaching this partially filled message to the exception lets Builder.F_2 merge
            // whatever was read before the failure.
            e.a = this;
            throw e;
          } catch (IOException e) {
            // Any other IOException is wrapped in w and also carries the partial message, so
            // callers see a single exception type.
            w e1 = new w(e);
            e1.a = this;
            throw e1;
          }
        }
      } finally {
        // Runs on success and failure alike, so even a partial message gets the unknown fields
        // collected so far and the V() call.
        this.f_3 = unknownBuilder.y();
        V();
      }
    }

    // Static accessors used by the builder and the parser.
    public static ValueField setValue(Attribute attribute, ValueField value) {
      attribute.value = value;
      return value;
    }

    public static Object getName(Attribute attribute) {
      return attribute.name;
    }

    public static Object setName(Attribute attribute, Object name) {
      attribute.name = name;
      return name;
    }

    public static ax getUnknownFields(Attribute attribute) {
      return attribute.f_3;
    }

    // Field builders are only created on demand.
    public static boolean alwaysUseFieldBuilders() {
      return false;
    }

    public static final l.a getDescriptor() {
      return EventMessage.getAttributeDescriptor();
    }

    @Override
    public final u.f R() {
      return EventMessage.getAttributeFieldAccessorTable().c(Attribute.class, Builder.class);
    }

    public final String getName() {
      // Example: a name parsed as an h is converted by t() on the first call and the String is
      // stored back. A later getName returns it without converting, until getNameBytes swaps the h
      // form back in.
      Object ref = this.name;
      if (ref instanceof String)
        return (String)ref;
      com.crittercism.pblf.h bs = (com.crittercism.pblf.h)ref;
      String s = bs.t();
      this.name = s;
      return s;
    }

    public final com.crittercism.pblf.h getNameBytes() {
      Object ref = this.name;
      if (ref instanceof String) {
        // Caches the h form in name, so n() and j(), which both call this, avoid encoding the
        // String twice.
        com.crittercism.pblf.h b = com.crittercism.pblf.h.g((String)ref);
        this.name = b;
        return b;
      }
      return (com.crittercism.pblf.h)ref;
    }

    public final boolean hasValue() {
      return (this.value != null);
    }

    public final ValueField getValue() {
      return (this.value == null) ? ValueField.getDefaultInstance2() : this.value;
    }

    @Override
    public final boolean q() {
      // Only the bytes -1, 0 and 1 are handled. Any other value falls through and is overwritten
      // with 1.
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1)
        return true;
      if (isInitialized == 0)
        return false;
      this.memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void n(com.crittercism.pblf.j output) throws IOException {
      // The name is written only when s() on its h form is false. An absent value is not written
      // at all, and unknown fields always follow the known ones.
      if (!getNameBytes().s())
        u.H(output, 1, this.name);
      if (this.value != null)
        output.m(2, getValue());
      this.f_3.n(output);
    }

    @Override
    public final int j() {
      // e_3 caches the size, with -1 meaning not yet computed. Example: a name costing 7 bytes
      // with no value and no unknown fields stores 7, and later calls return 7 directly.
      int size = this.e_3;
      if (size != -1)
        return size;
      size = 0;
      if (!getNameBytes().s())
        size += u.B(1, this.name);
      if (this.value != null)
        size += com.crittercism.pblf.j.N(2, getValue());
      size += this.f_3.j();
      this.e_3 = size;
      return size;
    }

    @Override
    public final boolean equals(Object obj) {
      if (obj == this)
        return true;
      // Other types go to super.equals. For two Attributes, value is compared only when both have
      // one, because hasValue must already match.
      if (!(obj instanceof Attribute))
        return super.equals(obj);
      Attribute other = (Attribute)obj;
      boolean result = true;
      result = ((result && getName().equals(other.getName())) && hasValue() == other.hasValue());
      if (hasValue())
        result = (result && getValue().equals(other.getValue()));
      result = (result && this.f_3.equals(other.f_3));
      return result;
    }

    @Override
    public final int hashCode() {
      // a_4 caches the hash, with 0 meaning not computed, so a hash that works out to exactly 0 is
      // recomputed on every call.
      if (this.a_4 != 0)
        return this.a_4;
      // With descriptor hash D and no value: ((D + 779) * 37 + 1) * 53 + name hash, then times 29
      // plus the unknown-field hash. A present value mixes in 37 + 2 and its own hash before the
      // unknown fields.
      int hash = getDescriptor().hashCode() + 779;
      hash = (hash * 37) + 1;
      hash = (hash * 53) + getName().hashCode();
      if (hasValue()) {
        hash = (hash * 37) + 2;
        hash = (hash * 53) + getValue().hashCode();
      }
      hash = (hash * 29) + this.f_3.hashCode();
      this.a_4 = hash;
      return hash;
    }

    @Override
    public final Builder o() {
      return newBuilder();
    }

    @Override
    public final af.a T(u.b parent) {
      Builder builder = new Builder(parent, (byte) 0);
      return builder;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.b();
    }

    @Override
    public final Builder b() {
      // The default instance yields an empty Builder. Any other instance yields a Builder already
      // merged from it, so name, value and unknown fields carry over.
      return (this == DEFAULT_INSTANCE) ? new Builder((byte)0) : (new Builder((byte)0)).mergeFrom(this);
    }

    public static Attribute getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static t.b<Attribute> parser() {
      return PARSER;
    }

    @Override
    public final t.b<Attribute> e() {
      return PARSER;
    }

    @Override
    public final Attribute a_5() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final ag a() {
      return a_5();
    }

    public static t.b getParser() {
      return PARSER;
    }

    public static final class Builder extends u.a implements AttributeOrBuilder {
      /**
       * Stays null in every path through this class. mergeValue and h() fall back to the plain
       * value field whenever it is null.
       */
      public aq<ValueField, ValueField.Builder, ValueFieldOrBuilder> valueBuilder;

      public Object name = "";

      public ValueField value = null;

      public Builder(byte marker) {
        this();
      }

      @Override
      public final u.f S() {
        return EventMessage.getAttributeFieldAccessorTable().c(Attribute.class, Builder.class);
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
        return (Builder)super.J_2(field, value);
      }

      @Override
      public final l.a g() {
        return EventMessage.getAttributeDescriptor();
      }

      public final Attribute getDefaultInstanceForType() {
        return EventMessage.Attribute.getDefaultInstance();
      }

      @Override
      public final af a_5() {
        return getDefaultInstanceForType();
      }

      @Override
      public final Attribute d() {
        Attribute result = h();
        // h() has already run, so the builder's reset by N() happens even when this throws the
        // exception from b.a.y.
        if (!result.q())
          throw com.crittercism.pblf.b.a.y(result);
        return result;
      }

      @Override
      public final Attribute h() {
        // The result takes the builder's name object as is, whether String or h, and takes value
        // from the field builder when one exists.
        Attribute result = new Attribute(this, (byte) 0);
        result.name = this.name;
        if (this.valueBuilder == null) {
          result.value = this.value;
        } else {
          result.value = this.valueBuilder.g();
        }
        N();
        return result;
      }

      @Override
      public final Builder C_2() {
        return (Builder)super.C_2();
      }

      @Override
      public final Object clone() throws CloneNotSupportedException {
        return C_2();
      }

      @Override
      public final Builder K(l.f field, Object value) {
        return (Builder)super.W_2(field, value);
      }

      @Override
      public final Builder D_2(af other) {
        if (other instanceof Attribute)
          return mergeFrom((Attribute)other);
        super.D_2(other);
        return this;
      }

      public final Builder mergeFrom(Attribute other) {
        // Merging the default instance changes nothing and skips the P() calls.
        if (other == EventMessage.Attribute.getDefaultInstance())
          return this;
        // An empty incoming name never clears a name already in the builder. A non-empty one
        // replaces it, taking the raw stored form through the static getName accessor.
        if (!other.getName().isEmpty()) {
          this.name = EventMessage.Attribute.getName(other);
          P();
        }
        if (other.hasValue())
          mergeValue(other.getValue());
        // Unknown fields are merged through G in every non-default case, and P() runs afterwards
        // even if only the value or nothing changed.
        G(EventMessage.Attribute.getUnknownFields(other));
        P();
        return this;
      }

      @Override
      public final Builder F_2(com.crittercism.pblf.i input, r extensionRegistry) throws IOException {
        Attribute parsedMessage = null;
        try {
          // If parsing fails, the catch takes the partial message from e.a and rethrows e.a(). The
          // finally block still merges it, so fields read before the error remain in this builder.
          parsedMessage = (Attribute)Attribute.getParser().c(input, extensionRegistry);
        } catch (w e) {
          parsedMessage = (Attribute)e.a;
          throw e.a();
        } finally {
          if (parsedMessage != null)
            mergeFrom(parsedMessage);
        }
        return this;
      }

      public final Builder mergeValue(ValueField value) {
        // Without a field builder, an existing value is combined with the new one through a fresh
        // ValueField builder and h(). An empty slot simply takes the argument. Either way P()
        // runs.
        if (this.valueBuilder == null) {
          if (this.value != null) {
            this.value = ValueField.newBuilder(this.value).mergeValueField(value).h();
          } else {
            this.value = value;
          }
          P();
        } else {
          this.valueBuilder.e(value);
        }
        return this;
      }

      @Override
      public final Builder G(ax unknownFields) {
        return (Builder)super.V_2(unknownFields);
      }

      @Override
      public final Builder X_2(ax unknownFields) {
        return (Builder)super.H(unknownFields);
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

      public Builder(u.b parent, byte marker) {
        this(parent);
      }

      private Builder() {
        // The result of alwaysUseFieldBuilders is discarded; with it returning false, no field
        // builder is created here.
        Attribute.alwaysUseFieldBuilders();
      }

      public Builder(u.b parent) {
        super(parent);
        Attribute.alwaysUseFieldBuilders();
      }
    }
  }

  public interface AttributeOrBuilder extends ai {}

  public static final class AttributeList extends u implements AttributeListOrBuilder {
    public static final AttributeList DEFAULT_INSTANCE = new AttributeList();

    public static final t.b<AttributeList> PARSER = new com.crittercism.pblf.d() {
      @Override
      public final Object c(com.crittercism.pblf.i input, r extensionRegistry) throws w {
        return new AttributeList(input, extensionRegistry, (byte) 0);
      }
    };

    public byte memoizedIsInitialized = -1;

    /**
     * Starts as the shared empty list from Collections.emptyList. Parsing replaces it with its own
     * list and wraps that as unmodifiable at the end.
     */
    public List<Attribute> attribute;

    public AttributeList(com.crittercism.pblf.i input, r extensionRegistry, byte marker) throws w {
      this(input, extensionRegistry);
    }

    public AttributeList(u.a<?> builder) {
      super(builder);
    }

    public AttributeList(u.a builder, byte marker) {
      this(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and to seed parsing, so an input with no attributes keeps the
     * shared empty list.
     */
    private AttributeList() {
      this.attribute = Collections.emptyList();
    }

    @Override
    public final ax k() {
      return f_3;
    }

    public AttributeList(com.crittercism.pblf.i input, r extensionRegistry) throws w {
      this();
      Objects.requireNonNull(extensionRegistry);
      ax.a unknownBuilder = ax.r();
      boolean done = false;
      // Bit 0 records whether the shared empty list has been replaced with a fresh ArrayList. It
      // is checked again in the finally block.
      int mutable_bitField0_ = 0;
      try {
        while (!done) {
          try {
            int tag = input.a();
            switch (tag) {
              default:
                if (O(input, unknownBuilder, extensionRegistry, tag))
                  continue;
                done = true;
                continue;
              case 0:
                done = true;
                continue;
              case 10:
                // Example: three tag-10 entries create one ArrayList on the first and append all
                // three, leaving getAttributeCount at 3.
                if ((mutable_bitField0_ & 0x1) != 1) {
                  this.attribute = new ArrayList<>();
                  mutable_bitField0_ |= 0x1;
                }
                this.attribute.add(input.c(Attribute.parser(), extensionRegistry));
                continue;
            }
          } catch (w e) {
            e.a = this;
            throw e;
          } catch (IOException e) {
            w e1 = new w(e);
            e1.a = this;
            throw e1;
          }
        }
      } finally {
        // Wrapping only when the bit is set leaves the empty-list default untouched. It also runs
        // when parsing fails, so a partial message attached to the exception has an unmodifiable
        // list too.
        if ((mutable_bitField0_ & 0x1) == 1)
          this.attribute = Collections.unmodifiableList(this.attribute);
        this.f_3 = unknownBuilder.y();
        V();
      }
    }

    // Static accessors used by the builder and the parser.
    public static List getAttributeList(AttributeList list) {
      return list.attribute;
    }

    public static List setAttributeList(AttributeList list, List attribute) {
      list.attribute = attribute;
      return attribute;
    }

    public static ax getUnknownFields(AttributeList list) {
      return list.f_3;
    }

    // Field builders are only created on demand.
    public static boolean alwaysUseFieldBuilders() {
      return false;
    }

    public static boolean alwaysUseFieldBuildersOnMerge() {
      return false;
    }

    public static final l.a getDescriptor() {
      return EventMessage.getAttributeListDescriptor();
    }

    @Override
    public final u.f R() {
      return EventMessage.getAttributeListFieldAccessorTable().c(AttributeList.class, Builder.class);
    }

    public final List<Attribute> getAttributeList() {
      return this.attribute;
    }

    public final int getAttributeCount() {
      return this.attribute.size();
    }

    @Override
    public final boolean q() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1)
        return true;
      if (isInitialized == 0)
        return false;
      this.memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void n(com.crittercism.pblf.j output) throws IOException {
      // Each element is written as its own field-1 entry in list order, so order survives a parse
      // of the output.
      for (int i = 0; i < this.attribute.size(); i++)
        output.m(1, this.attribute.get(i));
      this.f_3.n(output);
    }

    @Override
    public final int j() {
      int size = this.e_3;
      if (size != -1)
        return size;
      size = 0;
      for (int i = 0; i < this.attribute.size(); i++)
        size += com.crittercism.pblf.j.N(1, this.attribute.get(i));
      size += this.f_3.j();
      this.e_3 = size;
      return size;
    }

    @Override
    public final boolean equals(Object obj) {
      if (obj == this)
        return true;
      if (!(obj instanceof AttributeList))
        return super.equals(obj);
      AttributeList other = (AttributeList)obj;
      boolean result = true;
      // Lists are compared element by element through Attribute.equals, so order matters.
      result = (result && getAttributeList().equals(other.getAttributeList()));
      result = (result && this.f_3.equals(other.f_3));
      return result;
    }

    @Override
    public final int hashCode() {
      if (this.a_4 != 0)
        return this.a_4;
      int hash = getDescriptor().hashCode() + 779;
      // Field 1 is mixed in only when the list is non-empty. An empty list's hash is (D + 779) *
      // 29 plus the unknown-field hash, for descriptor hash D.
      if (getAttributeCount() > 0) {
        hash = (hash * 37) + 1;
        hash = (hash * 53) + getAttributeList().hashCode();
      }
      hash = (hash * 29) + this.f_3.hashCode();
      this.a_4 = hash;
      return hash;
    }

    @Override
    public final Builder o() {
      return newBuilder();
    }

    @Override
    public final af.a T(u.b parent) {
      Builder builder = new Builder(parent, (byte) 0);
      return builder;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.b();
    }

    @Override
    public final Builder b() {
      return (this == DEFAULT_INSTANCE) ? new Builder((byte)0) : (new Builder((byte)0)).mergeFrom(this);
    }

    public static AttributeList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static t.b<AttributeList> parser() {
      return PARSER;
    }

    @Override
    public final t.b<AttributeList> e() {
      return PARSER;
    }

    @Override
    public final AttributeList a_5() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final ag a() {
      return a_5();
    }

    public static t.b getParser() {
      return PARSER;
    }

    public static final class Builder extends u.a implements AttributeListOrBuilder {
      /**
       * Bit 0 set means attribute is an ArrayList owned by this builder. Clear means it may be
       * shared with a message or be the empty default, and must be copied before it is changed.
       */
      public int bitField0;

      /**
       * When non-null, this holds the list in place of attribute, which getAttributeFieldBuilder
       * sets to null.
       */
      public ao<Attribute, Attribute.Builder, AttributeOrBuilder> attributeBuilder;

      public List<Attribute> attribute = Collections.emptyList();

      public Builder(byte marker) {
        this();
      }

      @Override
      public final u.f S() {
        return EventMessage.getAttributeListFieldAccessorTable().c(AttributeList.class, Builder.class);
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
        return (Builder)super.J_2(field, value);
      }

      public final void maybeForceBuilderInitialization() {
        // alwaysUseFieldBuilders returns false, so constructors never create the field builder
        // here. It appears only when getAttributeFieldBuilder is called.
        if (AttributeList.alwaysUseFieldBuilders())
          getAttributeFieldBuilder();
      }

      public final void ensureAttributeIsMutable() {
        if ((this.bitField0 & 0x1) != 1) {
          // The copy makes later adds touch only the builder's own list. Example: after adopting a
          // message's list of 2, the first add copies those 2 and then appends.
          this.attribute = new ArrayList<>(this.attribute);
          this.bitField0 |= 0x1;
        }
      }

      @Override
      public final l.a g() {
        return EventMessage.getAttributeListDescriptor();
      }

      public final AttributeList getDefaultInstanceForType() {
        return EventMessage.AttributeList.getDefaultInstance();
      }

      @Override
      public final af a_5() {
        return getDefaultInstanceForType();
      }

      @Override
      public final AttributeList d() {
        AttributeList result = h();
        if (!result.q())
          throw com.crittercism.pblf.b.a.y(result);
        return result;
      }

      @Override
      public final AttributeList h() {
        AttributeList result = new AttributeList(this, (byte) 0);
        if (this.attributeBuilder == null) {
          // The list is frozen and the bit cleared before it is shared with the result. A later
          // add on this builder then copies it through ensureAttributeIsMutable instead of
          // changing the built message.
          if ((this.bitField0 & 0x1) == 1) {
            this.attribute = Collections.unmodifiableList(this.attribute);
            this.bitField0 &= 0xFFFFFFFE;
          }
          result.attribute = this.attribute;
        } else {
          result.attribute = this.attributeBuilder.h();
        }
        N();
        return result;
      }

      @Override
      public final Builder C_2() {
        return (Builder)super.C_2();
      }

      @Override
      public final Object clone() throws CloneNotSupportedException {
        return C_2();
      }

      @Override
      public final Builder K(l.f field, Object value) {
        return (Builder)super.W_2(field, value);
      }

      @Override
      public final Builder D_2(af other) {
        if (other instanceof AttributeList)
          return mergeFrom((AttributeList)other);
        super.D_2(other);
        return this;
      }

      public final Builder mergeFrom(AttributeList other) {
        if (other == AttributeList.getDefaultInstance())
          return this;
        if (this.attributeBuilder == null) {
          // An empty incoming list changes nothing. An empty builder list adopts the other list
          // directly with bit 0 cleared. Otherwise the builder's list is made mutable and the
          // other list's elements are appended after its own.
          if (!AttributeList.getAttributeList(other).isEmpty()) {
            if (this.attribute.isEmpty()) {
              this.attribute = AttributeList.getAttributeList(other);
              this.bitField0 &= 0xFFFFFFFE;
            } else {
              ensureAttributeIsMutable();
              this.attribute.addAll(AttributeList.getAttributeList(other));
            }
            P();
          }
        } else if (!AttributeList.getAttributeList(other).isEmpty()) {
          // When g() on the field builder is true, it is discarded and the other list is adopted
          // as in the plain path. Because alwaysUseFieldBuildersOnMerge returns false,
          // attributeBuilder is left null. Otherwise the elements are passed to the field builder
          // through e().
          if (this.attributeBuilder.g()) {
            this.attributeBuilder.a = null;
            this.attributeBuilder = null;
            this.attribute = AttributeList.getAttributeList(other);
            this.bitField0 &= 0xFFFFFFFE;
            this.attributeBuilder = AttributeList.alwaysUseFieldBuildersOnMerge() ? getAttributeFieldBuilder() : null;
          } else {
            this.attributeBuilder.e(AttributeList.getAttributeList(other));
          }
        }
        G(AttributeList.getUnknownFields(other));
        P();
        return this;
      }

      @Override
      public final Builder F_2(com.crittercism.pblf.i input, r extensionRegistry) throws IOException {
        AttributeList parsedMessage = null;
        try {
          parsedMessage = (AttributeList)AttributeList.getParser().c(input, extensionRegistry);
        } catch (w e) {
          // The partial message attached to the exception is merged in the finally block before
          // the rethrow. Attributes parsed before the failure therefore stay in the builder.
          parsedMessage = (AttributeList)e.a;
          throw e.a();
        } finally {
          if (parsedMessage != null)
            mergeFrom(parsedMessage);
        }
        return this;
      }

      public final ao<Attribute, Attribute.Builder, AttributeOrBuilder> getAttributeFieldBuilder() {
        if (this.attributeBuilder == null) {
          // The field builder takes the current list along with bit 0 as its ownership flag.
          // attribute is then set to null, so from here on the list lives only in
          // attributeBuilder.
          this.attributeBuilder = new ao<>(this.attribute, ((
              this.bitField0 & 0x1) == 1),
              O(), f_3);
          this.attribute = null;
        }
        return this.attributeBuilder;
      }

      @Override
      public final Builder G(ax unknownFields) {
        return (Builder)super.V_2(unknownFields);
      }

      @Override
      public final Builder X_2(ax unknownFields) {
        return (Builder)super.H(unknownFields);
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

      public Builder(u.b parent, byte marker) {
        this(parent);
      }

      private Builder() {
        // Both constructors run this check. With alwaysUseFieldBuilders false, a new builder
        // starts with the plain empty list and no field builder.
        maybeForceBuilderInitialization();
      }

      public Builder(u.b parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
    }
  }

  public interface AttributeListOrBuilder extends ai {}
}
