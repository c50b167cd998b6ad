/*
 * Holds the Events message type, a repeated list of Event values, plus static descriptor and
 * accessor-table fields for a family of message types. Reading goes through PARSER, which calls
 * the parsing constructor. That constructor loops over input tags, collects events into a private
 * list, then freezes the list and stores leftover data in f_3. Writing goes through n and j, which
 * both walk events_ and then f_3, and j caches its total. The Builder keeps its own list with a
 * one-bit ownership flag in bitField0, copying before it changes a shared list and freezing the
 * list when h builds a message, while the static block at the end fills every descriptor field by
 * index.
 */
package com.crittercism.pblf;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class EventMessage {
  /**
   * The private constructor means the outer class only serves as a holder for nested types and
   * static fields.
   */
  private EventMessage() {}

  /**
   * Both interfaces add no members; Events and its Builder implement EventsOrBuilder so either can
   * be passed where that type is expected.
   */
  public interface EventsOrBuilder extends
      ai {}

  public interface EventOrBuilder extends
      ai {}

  public static final class Events extends
      u implements EventsOrBuilder {


    /**
     * Used by Builder.h, which calls setEvents right after construction to supply the list.
     */
    public Events(u.a<?> builder)
              {
      super(builder);
          }

    /**
     * The unused byte only selects this overload; it delegates straight to the one-argument
     * constructor.
     */
    public Events(u.a builder, byte unused) {
      this(builder);
    }

    /**
     * Gives the default instance an empty immutable list, so getEventsCount returns 0 and the
     * parsing constructor starts from the same state.
     */
    private Events() {
      events_ = java.util.Collections.emptyList();
    }

    @Override
    public final ax
    k() {
      // Returns f_3, which the parsing constructor fills from unknownFields and which n, j, equals
      // and hashCode all include.
      return this.f_3;
    }

    public Events(
        com.crittercism.pblf.i input,
        r extensionRegistry,
        byte unused)
        throws w {
      this(input, extensionRegistry);
    }

    public Events(
        com.crittercism.pblf.i input,
        r extensionRegistry)
        throws w {
      // Calling this() first leaves events_ as the empty list; if no tag 10 arrives, bit 1 stays
      // clear and the finally block leaves that list untouched.
      this();
      // A null registry fails here, before any input is read.
      Objects.requireNonNull(extensionRegistry);
      // Bit 1 records that events_ now holds a new ArrayList created by this loop rather than the
      // shared empty list.
      int mutableBitField0 = 0;
      ax.a unknownFields =
          ax.r();
      boolean done = false;
      try {
        while (!done) {
          // Each pass reads one tag; a tag of 0 ends the loop, and a Java switch matches by value,
          // so the default placed before case 10 only sees other tags.
          int tag = input.a();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unmatched tags go to O along with unknownFields; when O returns false, parsing
              // stops without an error.
              if (!O(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // The first event replaces the shared empty list and later ones append; for three
              // tag-10 entries the list is created once and three elements are added.
              if ((mutableBitField0 & 0b00000001) != 0b00000001) {
                events_ = new ArrayList<>();
                mutableBitField0 |= 0b00000001;
              }
              events_.add(input.c(Event.parser(), extensionRegistry));
              break;
            }
          }
        }
      } catch (w e) {
        // Attaches the partly built message to the exception so Builder.F_2 can still merge what
        // was read before the failure.
        e.a = this;
        throw e;
      } catch (IOException e) {
        // Other IOExceptions are wrapped in w, so callers see one exception type that carries the
        // same partial message.
        w wrapped = new w(e);
        wrapped.a = this;
        throw wrapped;
      } finally {
        // Runs on success and on failure, so even a message carried by an exception has a frozen
        // list and a set f_3.
        if ((mutableBitField0 & 0b00000001) == 0b00000001) {
          events_ = Collections.unmodifiableList(events_);
        }
        this.f_3 = unknownFields.y();
        V();
      }
    }

    // Static accessors used by the builder.
    public static List eventsOf(Events events) {
      return events.events_;
    }

    /**
     * Replaces the list by plain assignment, so the message holds the very list passed in;
     * Builder.h passes a frozen list.
     */
    public static List setEvents(Events events, List eventList) {
      events.events_ = eventList;
      return eventList;
    }

    public static ax unknownFieldsOf(Events events) {
      return events.f_3;
    }

    /**
     * Both flags return false, so the Builder leaves eventsBuilder null on construction and during
     * merges.
     */
    public static boolean alwaysUseFieldBuilders() {
      return false;
    }

    public static boolean alwaysUseFieldBuildersForMerge() {
      return false;
    }

    /**
     * Delegates to the outer field filled from index 14 in the static block.
     */
    public static final l.a
        getDescriptor() {
      return EventMessage.getEventsDescriptor();
    }

    @Override
    public final u.f
        R() {
      // Looks up the same table that the Builder's S returns, keyed by both classes.
      return EventMessage.getEventsAccessorTable()
          .c(
              Events.class, Builder.class);
    }

    /**
     * Public and non-final so setEvents can replace it; getEventsList returns this list itself,
     * not a copy.
     */
    public List<Event> events_;
    public final List<Event> getEventsList() {
      return events_;
    }

    public final int getEventsCount() {
      return events_.size();
    }
    /**
     * Cache for q: -1 means not yet checked, 1 true, 0 false.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean q() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Events has no checks to fail, so the first call stores 1 and every later call returns true
      // from the cache.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void n(com.crittercism.pblf.j output)
                        throws IOException {
      // Each event is written under field number 1 in list order, then f_3, so reading the bytes
      // back keeps the order.
      for (int i = 0; i < events_.size(); i++) {
        output.m(1, events_.get(i));
      }
      f_3.n(output);
    }

    @Override
    public final int j() {
      // e_3 caches the size, with -1 meaning not yet computed; once stored, later calls return it
      // without walking the list.
      int size = e_3;
      if (size != -1) return size;

      size = 0;
      // Sums N(1, event) for each entry plus f_3.j(), mirroring exactly what n writes.
      for (int i = 0; i < events_.size(); i++) {
        size += com.crittercism.pblf.j
          .N(1, events_.get(i));
      }
      size += f_3.j();
      e_3 = size;
      return size;
    }

    @Override
    public final boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Objects that are not Events fall back to super.equals.
      if (!(obj instanceof Events)) {
        return super.equals(obj);
      }
      Events other = (Events) obj;

      // Lists are compared element by element in order, so the same events in a different order
      // make two messages unequal.
      return (getEventsList()
          .equals(other.getEventsList()))
          && f_3.equals(other.f_3);
    }

    @Override
    public final int hashCode() {
      // a_4 caches the hash with 0 meaning not computed, so a message whose hash happens to be 0
      // recomputes it on each call.
      int hash = a_4;
      if (hash != 0) {
        return hash;
      }
      // With an empty list the result is 29*(779+d)+f, where d is the descriptor hash and f is
      // f_3's hash; a non-empty list first applies 37*h+1 and then 53*h plus the list hash.
      hash = (779 + getDescriptor().hashCode());
      if (getEventsCount() > 0) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getEventsList().hashCode();
      }
      hash = (29 * hash) + f_3.hashCode();
      a_4 = hash;
      return hash;
    }

    public static Events parseFrom(
        byte[] data)
        throws w {
      return PARSER.a(data);
    }

    public static Builder newBuilder() {
      // DEFAULT_INSTANCE.b takes its first branch, so each call gets a fresh empty Builder.
      return DEFAULT_INSTANCE.b();
    }

    @Override
    public final af.a T(
        u.b parent) {
      return new Builder(parent, (byte) 0);
    }
    /**
     * The Builder holds events either in events_ or, once getEventsFieldBuilder has run, in
     * eventsBuilder; creating eventsBuilder sets events_ to null, so only one of the two is in use
     * at a time.
     */
    public static final class Builder extends
        u.a implements EventsOrBuilder {

      @Override
      public final u.f
          S() {
        return EventMessage.getEventsAccessorTable()
            .c(
                Events.class, Builder.class);
      }

      public Builder(byte unused) {
        this();
      }

      private Builder() {
        // Because alwaysUseFieldBuilders returns false, this does not create eventsBuilder.
        maybeForceBuilderInitialization();
      }

      public Builder(u.b parent, byte unused) {
        this(parent);
      }

      public Builder(
          u.b parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      public final void maybeForceBuilderInitialization() {
        if (Events.alwaysUseFieldBuilders()) {
          getEventsFieldBuilder();
        }
      }

      @Override
      public final l.a
          g() {
        return EventMessage.getEventsDescriptor();
      }

      @Override
      public final af a_5() {
        return getDefaultInstanceForType();
      }

      public final Events getDefaultInstanceForType() {
        return Events.getDefaultInstance();
      }

      @Override
      public final Events d() {
        // Since Events.q always returns true, d never reaches the throw for this type.
        Events result = h();
        if (!result.q()) {
          throw com.crittercism.pblf.b.a.y(result);
        }
        return result;
      }

      @Override
      public final Events h() {
        // When bit 1 is set the builder's own ArrayList is frozen and the bit cleared, so the
        // message and builder share a read-only list and the next addEvents copies it instead of
        // changing the built message.
        Events result = new Events(this, (byte) 0);
        if (eventsBuilder == null) {
          if (((bitField0 & 0b00000001) == 0b00000001)) {
            events_ = Collections.unmodifiableList(events_);
            bitField0 = (bitField0 & ~0b00000001);
          }
          Events.setEvents(result, events_);
        } else {
          // In the field-builder path the list comes from eventsBuilder.h().
          Events.setEvents(result, eventsBuilder.h());
        }
        N();
        return result;
      }

      @Override
      public final Object clone() throws CloneNotSupportedException {
        return C_2();
      }

      @Override
      public final Builder C_2() {
        return (Builder) super.C_2();
      }

      @Override
      public final Builder J_2(
          l.f field,
          Object value) {
        return (Builder) super.J_2(field, value);
      }

      @Override
      public final Builder K(
          l.f field,
          Object value) {
        // W_2 calls K, and K calls super.W_2 rather than this.W_2, which keeps the two overrides
        // from calling each other forever.
        return (Builder) super.W_2(field, value);
      }

      @Override
      public final u.a W_2(l.f field, Object value) {
        return K(field, value);
      }

      @Override
      public final af.a x0(l.f field, Object value) {
        return J_2(field, value);
      }


      @Override
      public final Builder G(
          ax unknownFields) {
        // Same pattern as K: V_2 calls G, and G goes to super.V_2 so the pair does not recurse.
        return (Builder) super.V_2(unknownFields);
      }

      @Override
      public final u.a V_2(ax unknownFields) {
        return G(unknownFields);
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
      public final Builder D_2(af other) {
        // Events values merge through mergeFromEvents; any other message type goes to super.D_2.
        if (other instanceof Events) {
          return mergeFromEvents((Events)other);
        } else {
          super.D_2(other);
          return this;
        }
      }

      @Override
      public final af.a s(af other) {
        return D_2(other);
      }

      public final Builder mergeFromEvents(Events other) {
        // The default instance holds no events or extra data, so merging it changes nothing.
        if (other == Events.getDefaultInstance()) return this;
        if (eventsBuilder == null) {
          if (!Events.eventsOf(other).isEmpty()) {
            // An empty builder adopts the other message's list as is and clears bit 1, so for two
            // incoming events no copy happens until a third is added, which first copies both into
            // a new ArrayList.
            if (events_.isEmpty()) {
              events_ = Events.eventsOf(other);
              bitField0 = (bitField0 & ~0b00000001);
            } else {
              // Otherwise the builder copies if needed and appends, keeping its own events ahead
              // of the other message's.
              ensureEventsIsMutable();
              events_.addAll(Events.eventsOf(other));
            }
            P();
          }
        } else {
          if (!Events.eventsOf(other).isEmpty()) {
            // When eventsBuilder.g() is true the field builder is dropped and the other list is
            // adopted as in the empty case; since alwaysUseFieldBuildersForMerge returns false,
            // eventsBuilder ends up null.
            if (eventsBuilder.g()) {
              eventsBuilder.a = null;
              eventsBuilder = null;
              events_ = Events.eventsOf(other);
              bitField0 = (bitField0 & ~0b00000001);
              eventsBuilder =
                Events.alwaysUseFieldBuildersForMerge() ?
                getEventsFieldBuilder() : null;
            } else {
              // Otherwise the other message's events are handed to eventsBuilder.e.
              eventsBuilder.e(Events.eventsOf(other));
            }
          }
        }
        // Extra data from the other message is merged after its events.
        this.G(Events.unknownFieldsOf(other));
        P();
        return this;
      }

      @Override
      public final Builder F_2(
          com.crittercism.pblf.i input,
          r extensionRegistry)
          throws IOException {
        Events parsedMessage = null;
        try {
          parsedMessage = (Events) Events.parser().c(
              input, extensionRegistry);
        } catch (w e) {
          // The parsing constructor stored the partial message in e.a, so the finally block below
          // still merges what was read before e.a() is thrown.
          parsedMessage = (Events) e.a;
          throw e.a();
        } finally {
          // Runs on both paths; parsedMessage stays null only when parsing failed with no message
          // attached.
          if (parsedMessage != null) {
            mergeFromEvents(parsedMessage);
          }
        }
        return this;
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
      /**
       * Bit 1 set means events_ is an ArrayList owned by this builder that it may change in place.
       */
      public int bitField0;

      /**
       * Starts as the shared empty list with bit 1 clear, so the first addEvents copies into a new
       * ArrayList.
       */
      public List<Event> events_ =
        Collections.emptyList();
      public final void ensureEventsIsMutable() {
        // Copies only while bit 1 is clear; after h freezes a list of five events, the next add
        // copies those five first, leaving the built message's list unchanged.
        if (!((bitField0 & 0b00000001) == 0b00000001)) {
          events_ = new ArrayList<>(events_);
          bitField0 |= 0b00000001;
         }
      }

      /**
       * Null until getEventsFieldBuilder runs; after that events_ is null and event changes go
       * through this object.
       */
      public ao<
          Event, Event.Builder, EventOrBuilder> eventsBuilder;

      public final Builder addEvents(Event value) {
        if (eventsBuilder == null) {
          // A null event is rejected before the list is touched.
          Objects.requireNonNull(value);
          ensureEventsIsMutable();
          events_.add(value);
          P();
        } else {
          eventsBuilder.d(value);
        }
        return this;
      }
      public final ao<
          Event, Event.Builder, EventOrBuilder>
          getEventsFieldBuilder() {
        if (eventsBuilder == null) {
          // Hands the current list and its ownership flag to the new object, then nulls events_ so
          // the two stores cannot diverge; later calls return the same instance.
          eventsBuilder = new ao<>(
              events_,
              ((bitField0 & 0b00000001) == 0b00000001),
              O(),
              f_3);
          events_ = null;
        }
        return eventsBuilder;
      }
    }

    public static final Events
        DEFAULT_INSTANCE;
    static {
      // Built with the private constructor, so it holds the empty list; getDefaultInstance,
      // newBuilder and the early return in mergeFromEvents all rely on this one object.
      DEFAULT_INSTANCE = new Events();
    }

    public static Events getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final t.b<Events>
        PARSER = new com.crittercism.pblf.d() {
      @Override
      public final Object c(
          com.crittercism.pblf.i input,
          r extensionRegistry)
          throws w {
        // Every parsed message comes through the parsing constructor, so a failure carries the
        // partial message in the exception.
        return new Events(input, extensionRegistry, (byte) 0);
      }
    };

    public static t.b parser() {
      return PARSER;
    }

    @Override
    public final t.b<Events>
        e() {
      return PARSER;
    }

    @Override
    public final Events
        a_5() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final ag a() {
      return a_5();
    }

    @Override
    public final Builder o() {
      return newBuilder();
    }

    @Override
    public final Builder b() {
      // Any instance other than the default gives a builder merged from it, which shares this
      // message's list until the builder first adds an event.
      return this == DEFAULT_INSTANCE
          ? new Builder((byte) 0)
          : new Builder((byte) 0)
              .mergeFromEvents(this);
    }

  }

  /**
   * Not final because it is set through assignDescriptor while the static block runs.
   */
  public static l.g descriptor;
  /**
   * Each descriptor field below is paired with an accessor table; the static block assigns them by
   * position.
   */
  public static final l.a
    firstValueWrapperDescriptor;
  public static final u.f
    firstValueWrapperAccessorTable;
  public static final l.a
    secondValueWrapperDescriptor;
  public static final u.f
    secondValueWrapperAccessorTable;
  public static final l.a
    pairMessageDescriptor;
  public static final u.f
    pairMessageAccessorTable;
  public static final l.a
    thirdValueWrapperDescriptor;
  public static final u.f
    thirdValueWrapperAccessorTable;
  public static final l.a
    fourthValueWrapperDescriptor;
  public static final u.f
    fourthValueWrapperAccessorTable;
  public static final l.a
    fieldValueDescriptor;
  public static final u.f
    fieldValueAccessorTable;
  public static final l.a
    fifthValueWrapperDescriptor;
  public static final u.f
    fifthValueWrapperAccessorTable;
  public static final l.a
    sixthValueWrapperDescriptor;
  public static final u.f
    sixthValueWrapperAccessorTable;
  public static final l.a
    namedValueDescriptor;
  public static final u.f
    namedValueAccessorTable;
  public static final l.a
    seventhValueWrapperDescriptor;
  public static final u.f
    seventhValueWrapperAccessorTable;
  public static final l.a
    attributeMapDescriptor;
  public static final u.f
    attributeMapAccessorTable;
  public static final l.a
    attributeMapEntryDescriptor;
  public static final l.a
    eventDescriptor;
  public static final u.f
    eventAccessorTable;
  public static final l.a
    eventAttributeEntryDescriptor;
  public static final l.a
    eventIdDescriptor;
  public static final u.f
    eventIdAccessorTable;
  public static final l.a
    operationDescriptor;
  public static final u.f
    operationAccessorTable;
  public static final l.a
    eventsDescriptor;
  public static final u.f
    eventsAccessorTable;

  public static l.a getSeventhValueWrapperDescriptor() {
    return seventhValueWrapperDescriptor;
  }

  public static u.f getSeventhValueWrapperAccessorTable() {
    return seventhValueWrapperAccessorTable;
  }

  public static l.a getAttributeMapDescriptor() {
    return attributeMapDescriptor;
  }

  public static u.f getAttributeMapAccessorTable() {
    return attributeMapAccessorTable;
  }

  public static l.a getAttributeMapEntryDescriptor() {
    return attributeMapEntryDescriptor;
  }

  public static l.a getEventDescriptor() {
    return eventDescriptor;
  }

  public static u.f getEventAccessorTable() {
    return eventAccessorTable;
  }

  public static l.a getEventAttributeEntryDescriptor() {
    return eventAttributeEntryDescriptor;
  }

  public static l.a getEventIdDescriptor() {
    return eventIdDescriptor;
  }

  public static u.f getEventIdAccessorTable() {
    return eventIdAccessorTable;
  }

  public static l.a getOperationDescriptor() {
    return operationDescriptor;
  }

  public static u.f getOperationAccessorTable() {
    return operationAccessorTable;
  }

  public static l.a getEventsDescriptor() {
    return eventsDescriptor;
  }

  public static u.f getEventsAccessorTable() {
    return eventsAccessorTable;
  }

  public static l.a getFirstValueWrapperDescriptor() {
    return firstValueWrapperDescriptor;
  }

  /**
   * Stores the root and returns it; the assigner in the static block calls this.
   */
  public static l.g assignDescriptor(l.g root) {
    descriptor = root;
    return root;
  }

  public static u.f getFirstValueWrapperAccessorTable() {
    return firstValueWrapperAccessorTable;
  }

  public static l.a getSecondValueWrapperDescriptor() {
    return secondValueWrapperDescriptor;
  }

  public static u.f getSecondValueWrapperAccessorTable() {
    return secondValueWrapperAccessorTable;
  }

  public static l.a getPairMessageDescriptor() {
    return pairMessageDescriptor;
  }

  public static u.f getPairMessageAccessorTable() {
    return pairMessageAccessorTable;
  }

  public static l.a getThirdValueWrapperDescriptor() {
    return thirdValueWrapperDescriptor;
  }

  public static l.g getDescriptor() {
    return descriptor;
  }

  public static u.f getThirdValueWrapperAccessorTable() {
    return thirdValueWrapperAccessorTable;
  }

  public static l.a getFourthValueWrapperDescriptor() {
    return fourthValueWrapperDescriptor;
  }

  public static u.f getFourthValueWrapperAccessorTable() {
    return fourthValueWrapperAccessorTable;
  }

  public static l.a getFieldValueDescriptor() {
    return fieldValueDescriptor;
  }

  public static u.f getFieldValueAccessorTable() {
    return fieldValueAccessorTable;
  }

  public static l.a getFifthValueWrapperDescriptor() {
    return fifthValueWrapperDescriptor;
  }

  public static u.f getFifthValueWrapperAccessorTable() {
    return fifthValueWrapperAccessorTable;
  }

  public static l.a getSixthValueWrapperDescriptor() {
    return sixthValueWrapperDescriptor;
  }

  public static u.f getSixthValueWrapperAccessorTable() {
    return sixthValueWrapperAccessorTable;
  }

  public static l.a getNamedValueDescriptor() {
    return namedValueDescriptor;
  }

  public static u.f getNamedValueAccessorTable() {
    return namedValueAccessorTable;
  }

  // Builds the file descriptor, then looks up each message type by its index
  // and creates its field accessor table.
  static {
    String[] descriptorData = { "" };
    // The callback stores the root through assignDescriptor, so getDescriptor() is non-null for
    // the lookups below; it returns null.
    l.g.a assigner =
        new l.g.a() {
          @Override
          public final p a(l.g root) {
            EventMessage.assignDescriptor(root);
            return null;
          }
        };
    // Every lookup after this call reads getDescriptor(), so it depends on this call having run
    // the assigner.
    l.g
      .l(
          descriptorData,
          new l.g[] {
            av.a()
          }, assigner);
    // Top-level types are taken by position 0 to 14 from n(); changing an index would pair a
    // descriptor with the wrong field-name array.
    firstValueWrapperDescriptor =
      (l.a) getDescriptor().n().get(0);
    firstValueWrapperAccessorTable = new
      u.f(
        firstValueWrapperDescriptor,
          new String[] { "Value", });
    secondValueWrapperDescriptor =
      (l.a) getDescriptor().n().get(1);
    secondValueWrapperAccessorTable = new
      u.f(
        secondValueWrapperDescriptor,
          new String[] { "Value", });
    pairMessageDescriptor =
      (l.a) getDescriptor().n().get(2);
    pairMessageAccessorTable = new
      u.f(
        pairMessageDescriptor,
          new String[] { "", "", });
    thirdValueWrapperDescriptor =
      (l.a) getDescriptor().n().get(3);
    thirdValueWrapperAccessorTable = new
      u.f(
        thirdValueWrapperDescriptor,
          new String[] { "Value", });
    fourthValueWrapperDescriptor =
      (l.a) getDescriptor().n().get(4);
    fourthValueWrapperAccessorTable = new
      u.f(
        fourthValueWrapperDescriptor,
          new String[] { "Value", });
    fieldValueDescriptor =
      (l.a) getDescriptor().n().get(5);
    // This table is built from an array of 18 names.
    fieldValueAccessorTable = new
      u.f(
        fieldValueDescriptor,
          new String[] {
            "FieldString",
            "FieldInteger",
            "FieldLong",
            "FieldFloat",
            "FieldDouble",
            "FieldBoolean",
            "FieldDateTime",
            "DeprecatedFieldByte",
            "DeprecatedFieldBinary",
            "DeprecatedFieldStringSet",
            "DeprecatedFieldNumberSet",
            "FieldStringList",
            "FieldNumberList",
            "FieldUUID",
            "FieldAttributeListWrapper",
            "FieldAttributeMapList",
            "FieldText",
            "FieldType",
          });
    fifthValueWrapperDescriptor =
      (l.a) getDescriptor().n().get(6);
    fifthValueWrapperAccessorTable = new
      u.f(
        fifthValueWrapperDescriptor,
          new String[] { "Value", });
    sixthValueWrapperDescriptor =
      (l.a) getDescriptor().n().get(7);
    sixthValueWrapperAccessorTable = new
      u.f(
        sixthValueWrapperDescriptor,
          new String[] { "Value", });
    namedValueDescriptor =
      (l.a) getDescriptor().n().get(8);
    namedValueAccessorTable = new
      u.f(
        namedValueDescriptor,
          new String[] { "Name", "Value", });
    seventhValueWrapperDescriptor =
      (l.a) getDescriptor().n().get(9);
    seventhValueWrapperAccessorTable = new
      u.f(
        seventhValueWrapperDescriptor,
          new String[] { "Value", });
    attributeMapDescriptor =
      (l.a) getDescriptor().n().get(10);
    attributeMapAccessorTable = new
      u.f(
        attributeMapDescriptor,
          new String[] { "Attribute", });
    // Entry types are reached through p().get(0) on their parent, not by a top-level index.
    attributeMapEntryDescriptor =
      (l.a) attributeMapDescriptor
        .p().get(0);
    new
      u.f(
        attributeMapEntryDescriptor,
          new String[] { "Key", "Value", });
    eventDescriptor =
      (l.a) getDescriptor().n().get(11);
    eventAccessorTable = new
      u.f(
        eventDescriptor,
          new String[] {
            "Type",
            "Timestamp",
            "Attribute",
            "EventExt",
            "EntityExt",
            "Extension",
          });
    eventAttributeEntryDescriptor =
      (l.a) eventDescriptor
        .p().get(0);
    new
      u.f(
        eventAttributeEntryDescriptor,
          new String[] { "Key", "Value", });
    eventIdDescriptor =
      (l.a) getDescriptor().n().get(12);
    eventIdAccessorTable = new
      u.f(
        eventIdDescriptor,
          new String[] { "EventId", });
    operationDescriptor =
      (l.a) getDescriptor().n().get(13);
    operationAccessorTable = new
      u.f(
        operationDescriptor,
          new String[] { "Operation", });
    // Index 14 is the descriptor that Events.getDescriptor, Events.R and Builder.S use, and its
    // table has the single name Event.
    eventsDescriptor =
      (l.a) getDescriptor().n().get(14);
    eventsAccessorTable = new
      u.f(
        eventsDescriptor,
          new String[] { "Event", });
    av.a();
  }
}
