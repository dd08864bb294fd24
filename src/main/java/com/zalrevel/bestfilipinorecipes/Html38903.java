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

public class Html38903 extends SherlockActivity 
 {
	WebView webView;
	int themeId = -1;
	private static NavigationHelper navigationHelper = new NavigationHelper();
	private int lastIndex = -1;
	boolean autoLoad = false;
	boolean showRefreshProgress = false;
	private MenuItem refreshItem;
	boolean geolocationEnabled = false;//TODO: change to true if javascript geolocation calls are to be enabled
	private boolean zoomEnabled = true;

	/** Calls a WebView method without throwing an exception if the method is not available. */
	private void invokeWebViewMethod(String methodName)
	{
		if (webView != null)
		{
			try
			{
				// getMethod finds only public methods, so a name resolves only where WebView
				// declares it. Otherwise NoSuchMethodException is caught and nothing happens.
				final Method method= WebView.class.getMethod(methodName);
				// An exception thrown inside the invoked method arrives as
				// InvocationTargetException and is dropped silently.
				method.invoke(webView);
			}
			catch (NoSuchMethodException ex) { }
			catch (IllegalAccessException ex) { }
			catch (InvocationTargetException ex) { }
		}
	}
	
	/** Shows an indeterminate progress indicator in place of the refresh item. */
	protected final void showProgress()
	{
		if (refreshItem != null) 
		{
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);		
		}
	}
	
	/** Restores the refresh item after loading. */
	protected final void hideProgress()
	{
		if (refreshItem != null)
		{
			refreshItem.setActionView(null);			
		}
	}
	
	/** Called when the user presses the back key. */
	@Override
	public void onBackPressed()
	{
		ActivityLifecycleHelper.onActivityBackPressed(this);
		super.onBackPressed();
	}
	
	/** Called when the activity is created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);        
        setContentView(R.layout.html38903);      
        
        // -1 marks the theme as not yet resolved.
        if (themeId == -1)
        {
        	themeId = ActionBarHelper.loadActionBarTheme(this);
        }
                
        ActionBar ab = this.getSupportActionBar();        
    	if (ab != null) 
    	{
    		ActionBarHelper.setupNavigation(ab, false, navigationHelper.getNavigationList(this, "list"));
    		ActionBarHelper.applyTheme(this, ab, themeId);    		
    	}        
        
        // This must run before onPause or onResume call CookieSyncManager.getInstance(), which
        // throws IllegalStateException if no instance exists.
        CookieSyncManager.createInstance(this);
        
        webView = (WebView)findViewById(R.id.webView1);   
        webView.setWebChromeClient(new Html38903WebChromeClient(this));        
        if (geolocationEnabled) 
        {
            webView.getSettings().setGeolocationEnabled(true);
        }        
        webView.setWebViewClient(new Html38903WebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);	
		
	    String databasePath = "/data/data/" + this.getPackageName() + "/databases/";
		webView.getSettings().setDatabasePath(databasePath);  
		webView.getSettings().setDomStorageEnabled(true);		
		
		// setPluginState exists from API level 8, Froyo, on.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
		{
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
			
		}

		// The four zoom and viewport settings all follow zoomEnabled.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);		
	    webView.setDownloadListener(new Html38903DownloadListener(this));            
	    
	    String pageName = "";
	    Intent intent = this.getIntent();
	    if (intent != null)
	    {
	    	pageName = intent.getStringExtra("com.zalrevel.bestfilipinorecipes.NAVIGATION_PAGE");
	    }
	    // A null or empty page extra falls through. A non-empty one wins even over saved state, so
	    // recreating the activity with the same intent reloads that page instead of restoring
	    // history.
	    if (pageName != null && !pageName.equals("")) {
	    	String url = "file:///android_asset/Html38903" + pageName;
	    	webView.loadUrl(url);    			    		
	    }
	    else if (savedInstanceState != null) {
	    	webView.restoreState(savedInstanceState);
	    } else {
	    	webView.loadUrl(getString(R.string.Html38903_webview_content));
	    }

	    ActivityLifecycleHelper.attachLayout(this, (LinearLayout)findViewById(R.id.contentLayout), LayoutMode.NONE);
	    SessionHelper.init(this);
	}

	/** Creates a dialog with the given id. */    
    @Override
    protected Dialog onCreateDialog(int id) 
    {
     	Dialog dialog = null;
    	switch(id) {
    	case (0) : 
    		dialog = DialogFactory.createDialog(this);
    		break;
    	default:
    		dialog = super.onCreateDialog(id);
    		break;
    	}
    	return dialog;
    }
    
	/** Creates the options menu. */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		MenuInflater inflater = this.getSupportMenuInflater();
	    inflater.inflate(R.menu.webview_options_menu, menu);
	    ActionBarHelper.inflateCommonMenu(inflater, menu);

	    // Until this runs, showProgress and hideProgress do nothing. showRefreshProgress applies a
	    // progress state requested before the menu existed.
	    refreshItem = menu.findItem(R.id.refresh);	    
	    if (showRefreshProgress)
	    {
	    	showProgress();
	    }	    
	    
	    return super.onCreateOptionsMenu(menu);
	}    
	
	/** Called when the activity is destroyed. */
    @Override
    protected void onDestroy() 
    {
        ActivityLifecycleHelper.onActivityDestroy(this);
        webView.destroy();
    	super.onDestroy();        
    }
    
    /** Gets called when a key is pressed. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	    // Back first walks the WebView history. Only when that is empty does the key reach super
	    // and then onBackPressed.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) 
	    {
	        webView.goBack();
	        return true;
	    }

	    return super.onKeyDown(keyCode, event);
	}    
    
	/** Gets called when an option menu item is selected. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
		switch (item.getItemId()) 
		{
		case R.id.refresh:
			if (webView != null)
			{
				webView.reload();
			}
			break;
		default:
			if (!ActionBarHelper.handleMenuItem(this, item))
			{
				if (super.onOptionsItemSelected(item))
				{
					break;
				}
				else return false;
			}
			else break;
		}

		// Refresh and items taken by ActionBarHelper count as handled. Others return what super
		// reports.
		return true;
    }
        
    /** Called when the activity is paused. */
	@Override
    protected void onPause() 
    {
		ActivityLifecycleHelper.onActivityPause(this);
        super.onPause();
        invokeWebViewMethod("onPause");        
		CookieSyncManager.getInstance().stopSync();
    }
	
    /** Prepares the dialog with the given id to be shown. */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) 
    {
    	super.onPrepareDialog(id, dialog);
    }
    
	/** Called when the activity is resumed. */
	@Override
	protected void onResume() 
	{
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		
		ActivityLifecycleHelper.onActivityResume(this);
	}  
	
	/** Called to save the activity instance state. */
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		// super saves the views and managed dialogs. The WebView adds its history, which
		// restoreState reads back in onCreate.
		super.onSaveInstanceState(outState);
		webView.saveState(outState);
	}

	/** Called when the activity is started. */
    @Override
    protected void onStart() 
    {
        super.onStart();
        ActivityLifecycleHelper.onActivityStart(this);        
        
        ActionBarHelper.refreshTheme(this.getSupportActionBar(), themeId);
    }    
        
    /** Called when the activity is stopped. */
    @Override
    protected void onStop() 
    {
        super.onStop();
        ActivityLifecycleHelper.onActivityStop(this);
    }
}
