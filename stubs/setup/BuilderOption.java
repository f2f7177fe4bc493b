package setup;

/** Stand-in for Play Billing's PendingPurchasesParams. */
public final class BuilderOption {
    public final int kind;

    public BuilderOption(int kind) {
        this.kind = kind;
    }
}
