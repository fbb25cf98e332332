/*
 * Forwards a click on the PostActivityEmployee screen to its showConfirmDialog method; the
 * listener does no other work.
 */
package midator.activity;

import android.view.View;

class PostActivityClickListener implements  View.OnClickListener
{
    final PostActivityEmployee activity;
    PostActivityClickListener(PostActivityEmployee activity) { this.activity = activity; }
    @Override
    public void onClick(View v) {
        activity.showConfirmDialog();
    }
}
