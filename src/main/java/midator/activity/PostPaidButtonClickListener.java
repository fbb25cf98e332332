/*
 * Forwards each click on its view to the owning PostPaidActivity's confirmChanges.
 */
package midator.activity;

import android.view.View;

class PostPaidButtonClickListener implements android.view.View.OnClickListener {
    private final PostPaidActivity owner;

    PostPaidButtonClickListener(PostPaidActivity activity) {
        this.owner = activity;
    }

    public void onClick(View view) {
        owner.confirmChanges();
    }
}
