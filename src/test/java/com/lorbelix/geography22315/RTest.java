/*
 * Reflects over R's nested classes, checking that each static id has top byte 0x7f and is unique,
 * that each class uses one type byte, and that eight distinct type bytes appear.
 */
package com.lorbelix.geography22315;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsLieInThePackageWithOneTypeByteEachAndNeverRepeat() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Set<Integer> types = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Set<Integer> typeBytes = new HashSet<>();
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        assertEquals(type.getSimpleName() + "." + field.getName(), 0x7f, id >>> 24);
        assertTrue("repeated id " + field.getName(), ids.add(id));
        // Bits 16 to 23 give the type byte, so 0x7f030005 yields 0x03.
        typeBytes.add((id >> 16) & 0xff);
      }
      assertEquals(type.getSimpleName(), 1, typeBytes.size());
      // addAll returns false when this byte already belongs to an earlier class.
      assertTrue("shared type byte " + type.getSimpleName(), types.addAll(typeBytes));
    }
    assertEquals(8, types.size());
  }
}
