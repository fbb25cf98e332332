/*
 * Starts the transaction lookup matching the fragment's user type when submit is pressed, then
 * hides the keyboard.
 */
package app.payment;

import android.view.View;

    class SubmitReportListener implements View.OnClickListener {
        final ReportFragment fragment;

        SubmitReportListener(ReportFragment fragment) {
            this.fragment = fragment;
        }

        public void onClick(View view) {
            // Type "4" runs DetailsTask, and types "6" and "8" both run EmpWiseDetailsTask;
            // surrounding whitespace is ignored, and reportType must not be null.
            if(this.fragment.reportType.trim().equals("4")) {
                this.fragment.new DetailsTask().execute(new String[]{""});
            } else if(this.fragment.reportType.trim().equals("6")) {
                this.fragment.new EmpWiseDetailsTask().execute(new String[]{""});
            } else {
                if(!this.fragment.reportType.trim().equals("8")) {
                    // Any other type returns before hideKeyboard, so neither a task nor keyboard
                    // hiding happens.
                    return;
                }

                this.fragment.new EmpWiseDetailsTask().execute(new String[]{""});
            }

            // Runs after execute() has handed the task off, so the keyboard closes while the
            // request is still in progress.
            this.fragment.hideKeyboard();
        }
    }
