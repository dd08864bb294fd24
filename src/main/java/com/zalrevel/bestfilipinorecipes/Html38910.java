package com.zalrevel.bestfilipinorecipes;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/*
 * An activity which contains a WebView and if needed 
 * displays a progress indicator in the Action Bar while loading URLs
 */
public class Html38910 extends SherlockActivity {
	private int pageIndex = -1;
	/**
	 * -1 means no theme has been chosen yet. onCreate fetches one from ActionBarHelper only while
	 * it is still -1, so a value set earlier is kept.
	 */
	int actionBarTheme = -1;
	
	WebView webView;
	boolean cacheEnabled = false;

	private MenuItem refreshItem;
	
	/**
	 * This is read when the menu is built. If true, the refresh item shows the spinner as soon as
	 * it exists, because showProgress does nothing before then.
	 */
	boolean progressVisible = false;		

	boolean geolocationEnabled = false;
		
	private boolean zoomEnabled = true;

	
	/*
	 * Calls a no-argument WebView method by name via reflection, ignoring failures
	 */
	private void invokeWebViewMethod(String methodName)
	{
		if (webView != null)
		{
			try {
				// getMethod finds public methods only. When the running WebView lacks the method,
				// the lookup fails and the call is skipped without error.
				Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			} catch (NoSuchMethodException nsme) {
			} catch (IllegalAccessException iae) {
			} catch (InvocationTargetException ite) {}
		}
	}
	
	protected final void showProgress()
	{
		if (refreshItem != null)
		{
			// refreshItem stays null until onCreateOptionsMenu runs, so calls made earlier have no
			// effect.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideProgress()
	{
		if (refreshItem != null)
		{			
			refreshItem.setActionView(null);
		}
	}
	
	/*
	 * Fired when the user presses the back button
	 */
	@Override
	public void onBackPressed() {
		ActivityLifecycleHelper.onActivityBackPressed(this);
		super.onBackPressed();
	}
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
	    setContentView(R.layout.html38910);

	    if (actionBarTheme == -1)
	    {
	    	 actionBarTheme = ActionBarHelper.loadActionBarTheme(this);
	    }
	    
	    ActionBar actionBar = getSupportActionBar();

	    if (actionBar != null)
	    {
	    	ActionBarHelper.setupNavigation(actionBar, false, navigationListProvider.getNavigationList(this, "list"));
	    	ActionBarHelper.applyTheme(this, actionBar, actionBarTheme);
	    }

	 	// This must run before onResume and onPause, which call CookieSyncManager.getInstance().
	 	CookieSyncManager.createInstance(this);
	    	    
		webView = (WebView) findViewById(R.id.webView1);		
	    
		webView.setWebChromeClient(new Html38910ChromeClient(this));
		if (geolocationEnabled)
		{
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new Html38910WebClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		
		webView.getSettings().setLightTouchEnabled(true);

 		webView.getSettings().setDatabaseEnabled(true);
 		// For this package the path is "/data/data/com.zalrevel.bestfilipinorecipes/databases/".
 		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
 		webView.getSettings().setDomStorageEnabled(true);
 		
 		// supports plugins only if we're on Froyo or higher
 		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) 		{
 			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
 		}
		       	    
		// adds a zoom function
 		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
 		webView.getSettings().setSupportZoom(zoomEnabled);
 		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
 		webView.getSettings().setUseWideViewPort(zoomEnabled);				
							 		
		//enable file downloader
		webView.setDownloadListener(new Html38910DownloadListener(this));
		
		// the page to show may be passed in by the Navigation List
		String url = "";
		Intent intent = this.getIntent();
		
		if (intent != null)
		{
			url = intent.getStringExtra("com.zalrevel.bestfilipinorecipes.NAVIGATION_PAGE");
		}
    	    	
		// A non-empty navigation page wins over saved state. A recreated activity with that extra
		// reloads the page instead of restoring its history.
		if ((url == null) || (url.equals("")))
		{
			// if there is a saved state, restore it
			if (savedInstanceState != null)
			{
				webView.restoreState(savedInstanceState);
			}
			else
			{
				// if the previous check didn't pass, load the default URL for this page
				webView.loadUrl(this.getString(R.string.Html38910_webview_content));
			}
		}
		else
		{
 			// this used if the Navigation List has an entry for this particular webview_page
 			url = "file:///android_asset/Html38910" + url;  
			webView.loadUrl(url); 
		}
		
		ActivityLifecycleHelper.attachLayout(this, (LinearLayout) findViewById(R.id.contentLayout), LayoutMode.NONE);
		SessionHelper.init(this);
	}
 	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		
		switch(id) {
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}	
 	
	/**
	 * The field is static, so every instance of this activity shares one NavigationHelper.
	 */
	private static NavigationHelper navigationListProvider = new NavigationHelper();
		
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// reads res/menu/webview_options_menu.xml for menu items 
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		
		// adds any code specific items to the active menu
		ActionBarHelper.inflateCommonMenu(inflater, menu); 
		
	    // The item is looked up after inflateCommonMenu, so it may come from either source. If neither
	    // defines it, the progress calls stay no-ops.
	    refreshItem = menu.findItem(R.id.refresh);
		if (progressVisible)
		{
			showProgress();
		}
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onActivityDestroy(this);
		webView.destroy();
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Check if the key event was the Back button and if there's history
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
	    	// The key is consumed while WebView history remains. Only once history is empty does
	    	// Back reach the activity and onBackPressed.
	    	webView.goBack();
	    	return true;
	    }
	    // If it wasn't the Back key or there's no web page history, bubble up to the default
	    // system behavior (probably exit the activity)
	    
	    return super.onKeyDown(keyCode, event);
	}

	// handles menu item click for this class else passes it to ActionBarHelper for handling
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		boolean result = true;
				
		switch(menuItem.getItemId())
		{
			case R.id.refresh:
				if (webView != null)
				{
					webView.reload(); // refresh the current page
				}
				break;
			default:
				// The result is false only when neither ActionBarHelper nor the superclass handles
				// the item.
				if (!ActionBarHelper.handleMenuItem(this, menuItem) && !super.onOptionsItemSelected(menuItem))
				{
					result = false;
				}
		}			
		
	    return result;
	}
		
	@Override
	protected void onPause() {
		ActivityLifecycleHelper.onActivityPause(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		// Cookie syncing stops while paused and restarts in onResume.
		CookieSyncManager.getInstance().stopSync();
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {		
		super.onPrepareDialog(id, dialog);
	}
		
	@Override
	protected void onResume()
	{
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityLifecycleHelper.onActivityResume(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The WebView writes its history into outState. onCreate restores it only when no
		// navigation page is passed.
		super.onSaveInstanceState(outState);
		webView.saveState(outState);
	}
	
	@Override
	protected void onStart()
	{
	    super.onStart();
		ActivityLifecycleHelper.onActivityStart(this);
	    // Apply the selected theme
	    
	    ActionBarHelper.refreshTheme(getSupportActionBar(), actionBarTheme);
	}
	    	
	@Override
	protected void onStop()
	{
	   super.onStop();
	   ActivityLifecycleHelper.onActivityStop(this);
	}

}
