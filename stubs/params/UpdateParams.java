package params;

/** Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (none here). */
public final class UpdateParams {
    public final int kind;

    public UpdateParams(int kind) {
        this.kind = kind;
    }
}
