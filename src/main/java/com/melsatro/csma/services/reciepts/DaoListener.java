/*
 * Callbacks reporting a loaded list, possibly null, and a finished save.
 */
package com.melsatro.csma.services.reciepts;

import androidx.annotation.Nullable;

import java.util.List;

public interface DaoListener<T>  {
  void onLoaded(@Nullable List<? extends T> list);

  void onSaved();
}
