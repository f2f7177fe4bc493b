/*
 * Replaces the input field's text with newText and then places the cursor, unless a decimal
 * separator is being inserted into a number that already has one. The guard reads the live field
 * text and takes the piece just before and just after cursorIndex through Tokenizer.split on the
 * separator. It returns early if either piece holds a separator. After the text is written,
 * cursorFromEnd picks one of two cursor formulas, and a failure while selecting is swallowed so
 * the new text stays.
 */
package app.calculator.ui;

import com.norderex.calculator.activities.MainActivity;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import databinding.ActivityMainBinding;
import kotlin.text.StringsKt;
import tokens.Tokenizer;

public final class InputUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

  /**
   * expectedInput is the inserted string that is compared with the separator. cursorIndex indexes
   * the field's text as it reads now. previousText and suffix feed only the cursor arithmetic.
   */
  public final String expectedInput;
  public final MainActivity activity;
  public final int cursorIndex;
  public final String newText;
  public final boolean cursorFromEnd;
  public final String previousText;
  public final String suffix;

  public InputUpdater(
      String expectedInput,
      MainActivity activity,
      int cursorIndex,
      String newText,
      boolean cursorFromEnd,
      String previousText,
      String suffix,
      Continuation completion) {
    super(2, completion);
    this.expectedInput = expectedInput;
    this.activity = activity;
    this.cursorIndex = cursorIndex;
    this.newText = newText;
    this.cursorFromEnd = cursorFromEnd;
    this.previousText = previousText;
    this.suffix = suffix;
  }

  @Override
  public final Object invoke(Object value, Object value2) {
    InputUpdater updater = (InputUpdater) create((CoroutineScope) value, (Continuation) value2);
    Unit result = Unit.INSTANCE;
    updater.invokeSuspend(result);
    return result;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new InputUpdater(
        expectedInput,
        activity,
        cursorIndex,
        newText,
        cursorFromEnd,
        previousText,
        suffix,
        completion);
  }

  @Override
  public final Object invokeSuspend(Object value) {
    ResultKt.throwOnFailure(value);
    MainActivity activity = this.activity;
    String sched = activity.decimalSeparator;
    // A separator is not inserted when the number around the cursor already has one.
    if (Intrinsics.areEqual(expectedInput, sched)) {
      ActivityMainBinding binding = activity.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      String currentText = binding.inputEditText.getText().toString();
      MainActivity context = activity;
      String sched2 = context.decimalSeparator;
      // The guard applies only when the field already contains a separator somewhere. With none,
      // the text is always written.
      if (StringsKt.contains(currentText, sched2, false)) {
        ActivityMainBinding binding2 = context.binding;
        if (binding2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        if (binding2.inputEditText.getText().toString().length() > 0) {
          String prevToken = "";
          // prevToken stays empty when the cursor is at offset 0, or when the character before it
          // is not in numRegex (digits, a backslash and the separator, tested as a plain character
          // set), e.g. right after "+". In that case only the text after the cursor can block the
          // insert.
          if (cursorIndex > 0) {
            String numRegex = "0123456789\\" + sched2;
            ActivityMainBinding binding3 = context.binding;
            if (binding3 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            // substring(0, cursorIndex) throws if cursorIndex exceeds the current text length, so
            // the caller must pass an offset valid for the text as it is now.
            String before = binding3.inputEditText.getText().toString().substring(0, cursorIndex);
            Intrinsics.checkNotNullExpressionValue(before, "substring(...)");
            if (StringsKt.contains(numRegex, StringsKt.last(before), false)) {
              ActivityMainBinding binding4 = context.binding;
              if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
              }
              String beforeText = binding4.inputEditText.getText().toString().substring(0, cursorIndex);
              Intrinsics.checkNotNullExpressionValue(beforeText, "substring(...)");
              List parts = Tokenizer.split(beforeText, sched2);
              // An empty split result leaves prevToken empty. Example: with separator ".", text
              // "12.5+3" and cursor 4, the text before the cursor is "12.5". If the last returned
              // piece contains ".", the insert is skipped.
              String last = parts.isEmpty() ? null : (String) parts.get(parts.size() - 1);
              prevToken = last != null ? last : "";
            }
          }
          String nextTokenX = "";
          ActivityMainBinding binding5 = context.binding;
          if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          // nextTokenX is only filled while a character follows the cursor. At the end, it stays
          // empty.
          if (cursorIndex < binding5.inputEditText.getText().length()) {
            ActivityMainBinding binding6 = context.binding;
            if (binding6 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            String currentX = binding6.inputEditText.getText().toString();
            ActivityMainBinding binding7 = context.binding;
            if (binding7 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            String afterX = currentX.substring(cursorIndex, binding7.inputEditText.getText().length());
            Intrinsics.checkNotNullExpressionValue(afterX, "substring(...)");
            List partsX = Tokenizer.split(afterX, sched2);
            // Only the first piece of the split after-cursor text is checked. An empty split
            // leaves nextTokenX empty.
            String first = partsX.isEmpty() ? null : (String) partsX.get(0);
            nextTokenX = first != null ? first : "";
          }
          // Returning here leaves both the text and the cursor untouched.
          if (StringsKt.contains(prevToken, sched2, false) || StringsKt.contains(nextTokenX, sched2, false)) {
            return Unit.INSTANCE;
          }
        }
      }
    }
    ActivityMainBinding binding8 = activity.binding;
    if (binding8 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // setText replaces the whole field, so the cursor is placed explicitly afterwards.
    binding8.inputEditText.setText(newText);
    try {
      if (cursorFromEnd) {
        // offsetDiff is the length change from previousText to newText. Example: cursorIndex 2,
        // expectedInput "5", previousText of length 4 and newText of length 6 give 2 + 1 + 2 = 5.
        int offsetDiff = newText.length() - previousText.length();
        ActivityMainBinding binding9 = activity.binding;
        if (binding9 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        binding9.inputEditText.setSelection(cursorIndex + expectedInput.length() + offsetDiff);
        return Unit.INSTANCE;
      }
      ActivityMainBinding binding10 = activity.binding;
      if (binding10 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      // Example: suffix "12" and expectedInput "3" put the cursor at offset 2 + 1 = 3.
      binding10.inputEditText.setSelection(suffix.length() + expectedInput.length());
      return Unit.INSTANCE;
    } catch (Throwable t) {
      return Unit.INSTANCE;
    }
  }
}
