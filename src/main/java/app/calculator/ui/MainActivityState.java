package app.calculator.ui;

import com.norderex.calculator.activities.MainActivity;

import widgets.IndexedState;

public final class MainActivityState extends IndexedState {

  public final MainActivity activity;

  public MainActivityState(MainActivity activity) {
    this.activity = activity;
    // The index starts at -1, which is outside any zero-based position.
    this.index = -1;
  }
}
