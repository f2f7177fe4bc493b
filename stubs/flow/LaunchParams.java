package flow;

import java.util.ArrayList;
import java.util.List;

import params.UpdateParams;

/** Stand-in for Play Billing's BillingFlowParams. */
public final class LaunchParams {
    public boolean hasPackageName;
    public UpdateParams updateParams;
    public ArrayList legacyItems;
    public List productParams;
}
