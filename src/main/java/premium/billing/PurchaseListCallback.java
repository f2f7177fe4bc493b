/*
 * Single-method callback that receives a list of purchases as a raw ArrayList.
 */
package premium.billing;

import java.util.ArrayList;

public interface PurchaseListCallback {
    void onPurchasesLoaded(ArrayList purchases);
}
