/*
 * Shows a crash report, passed in the launching intent's "exception" extra, as a scrolling list of
 * lines, with buttons to restart the app, copy the report and restart, or show a progress dialog.
 * onCreate stores the text in exceptionText and closes the screen when it is missing or empty.
 * Otherwise it splits the text with splitLines into the rows that StringAdapter renders through
 * StringHolder. onClick routes the buttons, and restartApp kills the app's other processes, then
 * relaunches the launch activity and kills its own process. Many methods first call their class's
 * static fixer, and a non-null result replaces their own work.
 */
package com.ss.android.common;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils;
import com.alvabex.commonui.view.dialog.SSProgressDialog;
import com.alvabex.intent.SafeIntentUtils;
import com.alvabex.jupiter.PrivacyHelper;
import com.alvabex.utility.GlobalHandler;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;
import com.ss.android.common.util.ToolUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class CrashPreviewActivity extends AppCompatActivity implements View.OnClickListener {

	private static volatile IFixer __fixer_ly06__;
	/**
	 * Set only in onCreate and never empty once the layout is shown; the copy button writes
	 * exactly this text.
	 */
	private String exceptionText;

	private static class StringAdapter extends RecyclerView.Adapter {

		private static volatile IFixer __fixer_ly06__;
		private List<String> lines;

		StringAdapter(List<String> list) {
			this.lines = list;
		}

		/**
		 * Rows are built in code rather than inflated. The dip2Px result is truncated to int: at
		 * density 3, 2dp gives 6 px, so padding is 12 px left and right and 6 px top and bottom.
		 */
		public StringHolder createHolder(ViewGroup viewGroup, int viewType) {
			IFixer iFixer = __fixer_ly06__;
			if (iFixer != null) {
				FixerResult fix = iFixer.fix("onCreateViewHolder", "(Landroid/view/ViewGroup;I)Lcom/ss/android/common/CrashPreviewActivity$StringHolder;", this, new Object[]{viewGroup, Integer.valueOf(viewType)});
				if (fix != null) {
					return (StringHolder) fix.value;
				}
			}
			Context context = viewGroup.getContext();
			TextView textView = new TextView(context);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
			textView.setTextColor(context.getResources().getColor(R.color.i1));
			textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			int dip2Px = (int) UIUtils.dip2Px(context, 2.0f);
			textView.setPadding(dip2Px << 1, dip2Px, dip2Px << 1, dip2Px);
			return new StringHolder(textView);
		}

		void bindHolder(StringHolder stringHolder, int position) {
			IFixer iFixer = __fixer_ly06__;
			if (iFixer != null) {
				// A non-null fixer result counts as the row already being bound, so the default
				// setText is skipped.
				if (iFixer.fix("onBindViewHolder", "(Lcom/ss/android/common/CrashPreviewActivity$StringHolder;I)V", this, new Object[]{stringHolder, Integer.valueOf(position)}) != null) {
					return;
				}
			}
			// RecyclerView passes positions from 0 to getItemCount()-1, so this get stays in range
			// as long as the list is not changed after the adapter is built.
			stringHolder.bindText(this.lines.get(position));
		}

		@Override
		public int getItemCount() {
			IFixer iFixer = __fixer_ly06__;
			if (iFixer != null) {
				FixerResult fix = iFixer.fix("getItemCount", "()I", this, new Object[0]);
				if (fix != null) {
					return ((Integer) fix.value).intValue();
				}
			}
			return this.lines.size();
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
			// The cast relies on createHolder being the only source of holders for this adapter.
			bindHolder((StringHolder) viewHolder, position);
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
			return createHolder(viewGroup, viewType);
		}
	}

	private static class StringHolder extends RecyclerView.ViewHolder {

		private static volatile IFixer __fixer_ly06__;

		StringHolder(View view) {
			super(view);
		}

		void bindText(String text) {
			IFixer iFixer = __fixer_ly06__;
			if (iFixer == null || iFixer.fix("bind", "(Ljava/lang/String;)V", this, new Object[]{text}) == null) {
				((TextView) this.itemView).setText(text);
			}
		}
	}

	/**
	 * Restarts in two steps on the main handler, 200 ms apart. myPid is read here, before posting,
	 * so both runnables know which process is this one and can skip it until the end.
	 */
	private void restartApp() {
		IFixer iFixer = __fixer_ly06__;
		if (iFixer == null || iFixer.fix("restart", "()V", this, new Object[0]) == null) {
			Handler mainHandler = GlobalHandler.getMainHandler();
			int myPid = Process.myPid();
			mainHandler.postDelayed(new Runnable() {

				private static volatile IFixer __fixer_ly06__;

				@Override
				public void run() {
					IFixer iFixer = __fixer_ly06__;
					if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
						// kill the app's other processes, then relaunch from this one
						List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) CrashPreviewActivity.this.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
						String packageName = CrashPreviewActivity.this.getPackageName();
						if (runningAppProcesses != null) {
							for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
								String processName = runningAppProcessInfo.processName;
								// Matches the main process and any "package:suffix" process. With
								// package com.x, com.x:push is killed but com.xyz is not, and this
								// process is left alive so the relaunch step can still run.
								if ((processName.equals(packageName) || processName.startsWith(packageName + ":")) && runningAppProcessInfo.pid != myPid) {
									Process.killProcess(runningAppProcessInfo.pid);
								}
							}
						}
						// Relaunch runs another 200 ms later, about 400 ms after the click, once
						// the other processes have been killed.
						mainHandler.postDelayed(new Runnable() {

							private static volatile IFixer __fixer_ly06__;

							@Override
							public void run() {
								IFixer iFixer = __fixer_ly06__;
								if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
									try {
										// Any Throwable here, including a failure to build or
										// start the intent, is swallowed, and the crash screen
										// then stays open.
										Intent launchIntentForPackage = ToolUtils.getLaunchIntentForPackage(CrashPreviewActivity.this, CrashPreviewActivity.this.getPackageName());
										launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										CrashPreviewActivity.this.startActivity(launchIntentForPackage);
										CrashPreviewActivity.this.finish();
										// This process is killed only after the relaunch intent
										// has been sent and the activity finished.
										Process.killProcess(myPid);
									} catch (Throwable unused) {
									}
								}
							}
						}, 200);
					}
				}
			}, 200);
		}
	}

	private static void setClipboard(ClipboardManager clipboardManager, ClipData clipData) {
		// The clipboard is written only after privacy consent. Otherwise "setPrimaryClip" is
		// reported through uploadException and nothing is copied.
		if (PrivacyHelper.isPrivacyAccepted()) {
			clipboardManager.setPrimaryClip(clipData);
		} else {
			PrivacyHelper.uploadException("setPrimaryClip");
		}
	}

	private void copyToClipboard(String text) {
		IFixer iFixer = __fixer_ly06__;
		if (iFixer == null || iFixer.fix("copy", "(Ljava/lang/String;)V", this, new Object[]{text}) == null) {
			setClipboard((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE), ClipData.newPlainText("", text));
		}
	}

	/**
	 * readLine splits on \n, \r or \r\n and drops the terminators. For example, "a\r\nb\n" gives
	 * ["a", "b"], and a trailing newline adds no empty row. On IOException the lines read so far
	 * are returned.
	 */
	private List<String> splitLines(String text) {
		IFixer iFixer = __fixer_ly06__;
		if (iFixer != null) {
			FixerResult fix = iFixer.fix("extract", "(Ljava/lang/String;)Ljava/util/List;", this, new Object[]{text});
			if (fix != null) {
				return (List) fix.value;
			}
		}
		BufferedReader bufferedReader = new BufferedReader(new StringReader(text));
		ArrayList lines = new ArrayList();
		while (true) {
			try {
				String readLine = bufferedReader.readLine();
				if (readLine != null) {
					lines.add(readLine);
				} else {
					bufferedReader.close();
					return lines;
				}
			} catch (IOException unused) {
				return lines;
			}
		}
	}

	@Override
	public void onBackPressed() {
		IFixer iFixer = __fixer_ly06__;
		if (iFixer == null || iFixer.fix("onBackPressed", "()V", this, new Object[0]) == null) {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View view) {
		IFixer iFixer = __fixer_ly06__;
		if (iFixer == null || iFixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{view}) == null) {
			int id = view.getId();
			// a7q restarts, p9 copies the report and then restarts, and a7r only opens a progress
			// dialog.
			if (id == R.id.a7q) {
				restartApp();
				Toast.makeText(this, "重启中...", Toast.LENGTH_SHORT).show();
			} else if (id == R.id.p9) {
				copyToClipboard(this.exceptionText);
				Toast.makeText(this, "已拷贝, 重启中...", Toast.LENGTH_SHORT).show();
				restartApp();
			} else if (id == R.id.a7r) {
				new SSProgressDialog(this).show();
			}
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		IFixer iFixer = __fixer_ly06__;
		if (iFixer == null || iFixer.fix("onCreate", "(Landroid/os/Bundle;)V", this, new Object[]{bundle}) == null) {
			super.onCreate(bundle);
			Intent intent = getIntent();
			// A null intent is treated the same as a missing extra.
			this.exceptionText = intent == null ? null : SafeIntentUtils.getStringExtraSafe(intent, "exception");
			if (TextUtils.isEmpty(this.exceptionText)) {
				// Returning before setContentView means no views are looked up or wired when there
				// is nothing to show.
				finish();
				return;
			}
			setContentView(R.layout.em);
			((TextView) findViewById(R.id.an6)).setText("又崩了😂😂");
			RecyclerView recyclerView = (RecyclerView) findViewById(R.id.amn);
			recyclerView.setLayoutManager(new LinearLayoutManager(this));
			// Each line of the report becomes one row.
			recyclerView.setAdapter(new StringAdapter(splitLines(this.exceptionText)));
			findViewById(R.id.a7q).setOnClickListener(this);
			findViewById(R.id.p9).setOnClickListener(this);
			findViewById(R.id.a7r).setOnClickListener(this);
		}
	}
}
