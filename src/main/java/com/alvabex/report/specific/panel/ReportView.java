/*
 * Runs the report-reason panel. It lists reason groups in a RecyclerView through ReportAdapter,
 * expands a clicked reason into sub-reasons or input fields, tracks the current choice and the
 * typed text, and hands a ReportSubmit to the ReportListener. createView must run before bindView
 * or show, because show looks up the list, the submit views and the input view inside the inflated
 * layout, and initView needs those views. The adapter callbacks write the shared selection fields
 * that submit later reads, and each callback enables or disables the submit button through
 * setSubmitStatus.
 */
package com.alvabex.report.specific.panel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.base.utils.ToastUtils;
import com.alvabex.commonui.utils.AccessibilityUtils;
import com.alvabex.framework.ui.transition.SoftKeyboardUtils;
import com.alvabex.report.protocol.ReportListener;
import com.alvabex.report.protocol.ReportSubmitCallback;
import com.alvabex.report.protocol.bean.ReportInput;
import com.alvabex.report.protocol.bean.ReportItem;
import com.alvabex.report.protocol.bean.ReportSubmit;
import com.alvabex.report.protocol.bean.ReportSubmitDialog;
import com.alvabex.report.protocol.bean.ReportTypeGroup;
import com.alvabex.report.protocol.bean.ReportTypeInfo;
import com.alvabex.report.specific.adapter.ReportAdapter;
import com.alvabex.report.specific.dialog.ReportItemDecoration;
import com.alvabex.utility.XGContextCompat;
import com.ss.android.article.video.landscape.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportView implements com.alvabex.report.protocol.ReportView {


    final Context context;
    final ReportListener listener;
    RecyclerView recyclerView;
    List<ReportTypeGroup> groups;

    ReportAdapter adapter;
    private View contentView;
    private TextView submitText;

    private int pageIndex = 0;
    private int source;


    /**
     * Adapter position of the title whose expanded row is open, or -1 when none is open.
     * secondIndex and secondPosition track the same for a sub-reason picked inside it, with
     * secondIndex being the sub-reason's index in its group's list.
     */
    int firstPosition = -1;
    int secondIndex = -1;
    int secondPosition = -1;
    /**
     * Keys and definitions of the inputs that belong to the current choice; both lists are cleared
     * and refilled on every title or sub-reason click.
     */
    final List<String> selectedInputNames = new ArrayList<>();
    final List<ReportInput> inputs = new ArrayList<>();

    ReportSubmitDialog dialogInfo;
    /**
     * inputValues holds the text that submit sends. editedValues holds the latest text of any
     * edited input and is what the required-field check reads. Both maps are replaced with new
     * ones whenever the choice changes.
     */
    Map<String, String> inputValues = new HashMap<>();
    Map<String, String> editedValues = new HashMap<>();
    String lastItemKey;

    String typeDesc;
    private int style;
    private LinearLayout submitButton;
    private boolean firstItemPadding;
    private View inputView;

    /**
     * After a successful submit this stays true, so later taps are ignored; a failed submit resets
     * it so the user can retry.
     */
    boolean submitting;
    private boolean submitEnabled;
    String itemId;
    String contentId;
    int typeId;
    int reportSource;

    public ReportView(Context context, ReportListener listener) {
        this.context = context;
        this.listener = listener;

    }

    /**
     * Style 0 inflates one layout and any other value inflates the other; nothing is bound until
     * show runs.
     */
    @Override
    public View createView(Activity activity, int style) {

        if (style == 0) {
            this.contentView = LayoutInflater.from(activity).inflate(R.layout.c9, (ViewGroup) null);
        } else {
            this.contentView = LayoutInflater.from(activity).inflate(R.layout.ca, (ViewGroup) null);
        }

        return this.contentView;
    }

    /**
     * Needs groups, style, recyclerView and the submit views, which show has already set. Submit
     * starts disabled until a reason is picked.
     */
    private void initView() {


        adapter = new ReportAdapter(context, groups, style);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        setSubmitStatus(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ReportItemDecoration(firstItemPadding));
        adapter.setListener(new ReportAdapter.Listener() {
            @Override
            public void onEtTextChanged(ReportInput input, CharSequence s, int start, int before, int count) {
                // Every edit is recorded, but the button state is recomputed only for required
                // inputs of the current choice. With non-empty text, the button is enabled only if
                // every required input in inputs has non-empty edited text, so with two required
                // fields, filling one still leaves it disabled.
                editedValues.put(input.getInputKey(), s.toString());
                if (!selectedInputNames.contains(input.getInputKey())) {
                    return;
                }
                if (!input.isRequired()) {
                    return;
                }
                if (TextUtils.isEmpty(s.toString())) {
                    setSubmitStatus(false);
                } else {
                    setSubmitStatus(true);
                    for (ReportInput in : inputs) {
                        if (in.isRequired() && TextUtils.isEmpty(editedValues.get(in.getInputKey()))) {
                            setSubmitStatus(false);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onEtAfterTextChanged(ReportInput reportInput, String s) {
                //当前没有选中
                if (!selectedInputNames.contains(reportInput.getInputKey())) {
                    return;
                }
                // A toast appears when the text reaches exactly 1000 characters for inputs with
                // tips type 1, or exactly 200 for all others; longer text shows no toast.
                if (reportInput.getInputTips() == 1 && s.length() == 1000) {
                    ToastUtils.showToast(context, R.string.a3j);
                } else if (reportInput.getInputTips() != 1 && s.length() == 200) {
                    ToastUtils.showToast(context, R.string.a3b);
                }
                // Only selected inputs reach this map, and the map is replaced on each new choice,
                // so text from an earlier choice is never submitted.
                inputValues.put(reportInput.getInputKey(), s);

            }

            @Override
            public void onTitleClick(String key, ReportTypeInfo data, int position) {
                // Tapping the title that is already expanded does nothing.
                if (firstPosition != -1 && firstPosition == position) {
                    return;
                }
                hideKeyboard();
                lastItemKey = null;

                // For a title click, itemId and contentId both carry the group key; a sub-reason
                // click later puts the type name into contentId instead.
                itemId = key;
                contentId = key;
                typeId = data.getReportType();
                typeDesc = data.getSubmitToast();
                reportSource = data.getSubmitPopupType();
                dialogInfo = data.getSubmitDialog();
                selectedInputNames.clear();
                inputs.clear();
                editedValues = new HashMap<>();
                if (data.getReportInputs() != null) {
                    for (ReportInput input : data.getReportInputs()) {
                        selectedInputNames.add(input.getInputKey());
                        inputs.add(input);
                    }
                }


                // A title click is reported as level 1 with empty content; sub-reason clicks are
                // reported as level 2.
                if (listener != null && itemId != null) {
                    listener.clickReason(itemId, "", 1);
                }
                recyclerView.scrollToPosition(position + 1);
                // When the open row lies below the clicked title, it is removed first. Removing
                // rows below the title leaves its index unchanged, so firstPosition can simply
                // become position afterwards.
                if (firstPosition != -1 && firstPosition > position) {
                    if (secondPosition != -1) {
                        adapter.removeData(secondPosition);
                        secondPosition = -1;
                    }
                    adapter.removeData(firstPosition);
                    firstPosition = -1;
                }

                secondIndex = -1;
                inputValues = new HashMap<>();
                // A group with more than one type expands into a sub-reason list, and submit stays
                // disabled until a sub-reason is picked. A single type with inputs expands
                // straight into its fields and is enabled only if none of them is required. Any
                // other group gets a row built with ReportTypeGroup(4), and submit is enabled at
                // once.
                List<ReportTypeInfo> infos = groups.get(position).getReportTypeInfos();
                if (infos != null && infos.size() > 1) {
                    ReportTypeGroup typeGroup = new ReportTypeGroup(1, infos);
                    adapter.addData(typeGroup, position);
                    setSubmitStatus(false);
                } else if (infos != null && !infos.isEmpty() && infos.get(0) != null && infos.get(0).getReportInputs() != null && infos.get(0).getReportInputs().size() != 0) {
                    List<ReportInput> list = infos.get(0).getReportInputs();

                    ReportTypeGroup typeGroup = new ReportTypeGroup(list, 3);
                    adapter.addData(typeGroup, position);
                    setSubmitStatus(true);
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isRequired()) {
                            setSubmitStatus(false);
                        }
                    }
                } else {
                    ReportTypeGroup typeGroup = new ReportTypeGroup(4);
                    adapter.addData(typeGroup, position);
                    setSubmitStatus(true);
                }

                // When the old open row lies above the clicked title, it is removed after the
                // insertion, and the stored index moves up by the number of rows taken out. For
                // example, firstPosition 2 with a sub-row at secondPosition 2 and a click at 5
                // removes both rows and stores 5 - 2 = 3.
                if (firstPosition != -1 && firstPosition < position) {
                    int offSet = 0;
                    if (secondPosition != -1) {
                        adapter.removeData(secondPosition);
                        secondPosition = -1;
                        secondIndex = -1;
                        offSet = 1;
                    }
                    adapter.removeData(firstPosition);
                    offSet += 1;
                    firstPosition = position - offSet;
                } else {
                    firstPosition = position;
                }

            }

            @Override
            public void onSecondItemClick(String key, ReportTypeInfo data, int index, int parentIndex) {

                // Tapping the sub-reason that is already chosen does nothing.
                if (secondIndex == index) {
                    return;
                }
                hideKeyboard();
                itemId = key;
                // Unlike a title click, contentId here holds the sub-reason's type name.
                contentId = data.getReportTypeName();
                typeId = data.getReportType();
                typeDesc = data.getSubmitToast();
                reportSource = data.getSubmitPopupType();
                dialogInfo = data.getSubmitDialog();
                selectedInputNames.clear();
                inputs.clear();
                editedValues = new HashMap<>();
                if (data.getReportInputs() != null) {
                    for (ReportInput input : data.getReportInputs()) {
                        selectedInputNames.add(input.getInputKey());
                        inputs.add(input);
                    }
                }
                if (listener != null && itemId != null && contentId != null) {
                    listener.clickReason(itemId, contentId, 2);
                }

                inputValues = new HashMap<>();
                // The previous sub-reason's expanded row is removed before the new one is added at
                // parentIndex.
                if (secondPosition != -1) {
                    adapter.removeData(secondPosition);
                }

                recyclerView.scrollToPosition(parentIndex);

                List<ReportTypeInfo> infos = groups.get(parentIndex).getReportTypeInfos();
                // If the index is past the end of the type list, no row is added and only the
                // selection fields set above change.
                if (infos != null && infos.size() > index) {
                    if (infos.size() > 0 && infos.get(index).getReportInputs() != null && infos.get(index).getReportInputs().size() > 0) {
                        secondPosition = parentIndex;
                        List<ReportInput> list = infos.get(index).getReportInputs();
                        adapter.addData(new ReportTypeGroup(list, 3), parentIndex);
                        // The loop ends with submit disabled if any input is required and enabled
                        // otherwise. A required entry disables the button and breaks out, so a
                        // later entry can never re-enable it.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isRequired()) {
                                setSubmitStatus(false);
                                break;
                            }
                            setSubmitStatus(true);
                        }

                    } else {
                        ReportTypeGroup typeGroup = new ReportTypeGroup(4);
                        adapter.addData(typeGroup, parentIndex);
                        secondPosition = parentIndex;
                        setSubmitStatus(true);
                    }
                    secondIndex = index;


                }
            }
        });
    }



    /**
     * Builds the request from whatever the last title or sub-reason click stored. The two guards
     * turn taps into no-ops while the button is disabled or a submit is still in flight.
     */
    void submit() {
        if (!submitEnabled) {
            return;
        }
        if (submitting) {
            return;
        }
        submitting = true;
        ReportSubmit submit = new ReportSubmit();
        submit.groupName = itemId;
        submit.reportTypeName = contentId;
        submit.reportType = typeId;
        submit.reportInputs = inputValues;
        submit.submitToast = typeDesc;
        submit.popupType = reportSource;
        submit.submitDialog = dialogInfo;
        if (listener != null) {
            listener.clickSubmit(submit, new ReportSubmitCallback() {
                @Override
                public void submitSuccess(boolean success) {
                    // On success the panel is dismissed before onReportDone is called;
                    // onReportDone runs in either case.
                    submitting = success;
                    if (success) {
                        listener.onDismiss();
                    }
                    listener.onReportDone();
                }
            });
        }

    }

    @Override
    public void bindView(ReportItem reportItem, int source, int style) {
        show(reportItem, source, style);
    }

    /**
     * Style 0 only swaps the text's background drawable and keeps one text color. Other styles
     * keep one drawable and show the state through the button's alpha, 1 or 0.4, and through the
     * text color.
     */
    void setSubmitStatus(boolean status) {
        submitEnabled = status;
        submitButton.setEnabled(status);
        if (status) {
            submitText.setTextColor(context.getResources().getColor(R.color.i));
            if (style == 0) {
                submitText.setBackgroundResource(R.drawable.or);
            } else {
                submitButton.setAlpha(1f);
                submitText.setBackgroundResource(R.drawable.os);
            }
        } else {
            if (style == 0) {
                submitText.setBackgroundResource(R.drawable.oq);
                submitText.setTextColor(context.getResources().getColor(R.color.i));
            } else {
                submitButton.setAlpha(0.4f);
                submitText.setBackgroundResource(R.drawable.os);
                submitText.setTextColor(context.getResources().getColor(R.color.fw));
            }
        }
    }

    public void hideKeyboard() {
        if (inputView != null) {
            SoftKeyboardUtils.hideSoftInputFromWindow(inputView);
        }
    }

    /**
     * Each call replaces the groups and view references, rebuilds the adapter in initView, and
     * then tells the listener the panel is shown.
     */
    public void show(ReportItem reportItem, int source, int style) {
        this.groups = reportItem.reportTypeGroups;


        this.source = source;
        this.style = style;
        this.recyclerView = contentView.findViewById(R.id.a8d);

        this.submitText = contentView.findViewById(R.id.ago);

        this.submitButton = contentView.findViewById(R.id.a0f);
        inputView = contentView.findViewById(R.id.agm);

        this.recyclerView.setNestedScrollingEnabled(false);
        AccessibilityUtils.setContentDescription(this.submitButton, XGContextCompat.getString(context, R.string.a3k));
        initView();
        listener.onShow();

    }
}
