package state;

import java.util.List;

/** Stand-in for Play Billing's QueryProductDetailsParams.Builder. */
public final class DialogState {
    public final int kind;
    public List products;

    public DialogState(int kind, boolean flag) {
        this.kind = kind;
    }
}
