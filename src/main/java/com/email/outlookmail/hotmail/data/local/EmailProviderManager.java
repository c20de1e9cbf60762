/*
 * Loads a list of mail provider entries and finds the entry whose domain patterns match an email
 * address. The constructor reads providers.json from the app assets, falls back to the JSON string
 * in EmailServiceProviders when the asset cannot be read, and parses either with Gson. getInstance
 * builds the shared instance lazily on its first call, so the application context must exist by
 * then.
 */
package com.email.outlookmail.hotmail.data.local;

import com.email.outlookmail.hotmail.EmailApplication;
import com.email.outlookmail.hotmail.data.object.EmailProvidersWrapper;
import com.email.outlookmail.hotmail.data.object.EmailServiceProviders;
import com.email.outlookmail.hotmail.utils.FileUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

public class EmailProviderManager {

    public List<EmailProvidersWrapper.Provider> providers = null;
    public static EmailProviderManager instance = null;

    public static EmailProviderManager getInstance() {
        if (instance == null){
            instance = new EmailProviderManager();
        }
        return instance;
    }

    public EmailProviderManager(){
        String json = null;
        try {
            json = FileUtils.readAssetFile(EmailApplication.instance.getAppContext(), "providers.json");
        } catch (IOException e) {
            json = EmailServiceProviders.providers;
            e.printStackTrace();
        }
        EmailProvidersWrapper wrapper = new Gson().fromJson(json, EmailProvidersWrapper.class);
        providers = wrapper.getProviders();
    }

    public EmailProvidersWrapper.Provider findProvider(String emailAddress){
        String domain = emailAddress.substring(emailAddress.indexOf("@") + 1);
        for (EmailProvidersWrapper.Provider provider : providers) {
            if (provider.domainMatch == null){
                continue;
            }
            for (int i = 0; i < provider.domainMatch.size(); i++) {
                // Each domainMatch entry is used as a regular expression after backslashes are
                // removed, and String.matches requires it to cover the whole domain. The first
                // provider with any matching entry is returned.
                if (domain.matches(provider.domainMatch.get(i).replace("\\", ""))){
                    return provider;
                }
            }
        }
        // Returns null when no provider matches, and callers must handle that.
        return null;
    }
}
