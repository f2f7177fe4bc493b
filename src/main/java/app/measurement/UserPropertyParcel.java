/*
 * Holds one user property, with its name, origin, timestamp and a long, double or string value,
 * and writes it as a safe parcel with numbered fields. The Object constructor sorts the value into
 * the field for its runtime type and sets type 2. The field-wise constructor copies fields as
 * given, mapping a type-1 float into the double field. getValue reads the value back with a fixed
 * precedence.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import common.Preconditions;
import parcelwriter.SafeParcelWriter;
import safeparcel.AbstractSafeParcelable;

public final class UserPropertyParcel extends AbstractSafeParcelable {

   /**
    * Instances are rebuilt from parcels by MeasurementParcelCreator, using selector 9.
    */
   public static final Parcelable.Creator<UserPropertyParcel> CREATOR = new MeasurementParcelCreator(9);
   public final String name;
   public final String origin;
   public final String stringValue;
   public final long timestamp;
   public final int type;
   public final Double doubleValue;
   public final Long longValue;

   /**
    * Returns the first non-null of long, double and string. Example: with longValue 5 and
    * stringValue "x" both set, which only the field-wise constructor allows, it returns 5.
    */
   public final Object getValue() {
      Long longValue = this.longValue;
      if (longValue != null) {
         return longValue;
      }
      Double doubleValue = this.doubleValue;
      if (doubleValue != null) {
         return doubleValue;
      }
      String stringValue = this.stringValue;
      if (stringValue != null) {
         return stringValue;
      }
      return null;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Writes fields 1 type, 2 name, 3 timestamp, 4 long value, 6 string value, 7 origin and 8
      // double value. Fields 4 and 8 are written only when non-null.
      int headerStart = SafeParcelWriter.beginObjectHeader(parcel, 20293);
      // Each header's size matches the raw write that follows it: 4 bytes for the int, 8 for the
      // long and the double.
      SafeParcelWriter.writeHeader(parcel, 1, 4);
      parcel.writeInt(this.type);
      SafeParcelWriter.writeString(parcel, 2, this.name);
      SafeParcelWriter.writeHeader(parcel, 3, 8);
      parcel.writeLong(this.timestamp);
      Long longValue = this.longValue;
      if (longValue != null) {
         SafeParcelWriter.writeHeader(parcel, 4, 8);
         parcel.writeLong(longValue.longValue());
      }
      SafeParcelWriter.writeString(parcel, 6, this.stringValue);
      SafeParcelWriter.writeString(parcel, 7, this.origin);
      Double doubleValue = this.doubleValue;
      if (doubleValue != null) {
         SafeParcelWriter.writeHeader(parcel, 8, 8);
         parcel.writeDouble(doubleValue.doubleValue());
      }
      // finishObjectHeader closes the object using the start position returned by
      // beginObjectHeader, so the two calls must pair.
      SafeParcelWriter.finishObjectHeader(parcel, headerStart);
   }

   /**
    * The name must be non-empty. The value must be null, a Long, a String or a Double; at most one
    * value field ends up non-null, and type is always 2.
    */
   public UserPropertyParcel(long timestamp, Object value, String name, String origin) {
      String stringResult;
      Preconditions.checkNotEmpty(name);
      this.type = 2;
      this.name = name;
      this.timestamp = timestamp;
      this.origin = origin;
      if (value == null) {
         this.longValue = null;
         this.doubleValue = null;
         stringResult = null;
      } else if (value instanceof Long) {
         this.longValue = (Long) value;
         this.doubleValue = null;
         stringResult = null;
      } else if (value instanceof String) {
         stringResult = (String) value;
         this.longValue = null;
         this.doubleValue = null;
      } else if (value instanceof Double) {
         this.longValue = null;
         this.doubleValue = (Double) value;
         stringResult = null;
      } else {
         throw new IllegalArgumentException("User attribute given of un-supported type");
      }
      this.stringValue = stringResult;
   }

   public UserPropertyParcel(UserAttributeRecord userAttributeRecord) {
      // Copies the record's timestamp, value, name and origin, so the record's value type must
      // also be one the main constructor accepts.
      this(userAttributeRecord.timestamp, userAttributeRecord.value, userAttributeRecord.name, userAttributeRecord.origin);
   }

   /**
    * No checks are made here; every argument is stored as given, and the float argument is read
    * only when type is 1.
    */
   public UserPropertyParcel(int type, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
      this.type = type;
      this.name = name;
      this.timestamp = timestamp;
      this.longValue = longValue;
      // Type 1 parcels carry their double value as a float.
      if (type == 1) {
         // Example: type 1 with floatValue 1.5f stores 1.5 in doubleValue and ignores the
         // doubleValue argument.
         this.doubleValue = floatValue != null ? Double.valueOf(floatValue.doubleValue()) : null;
      } else {
         this.doubleValue = doubleValue;
      }
      this.stringValue = stringValue;
      this.origin = origin;
   }
}
