/*
 * Gson model for a JSON list of mail provider settings. Each Provider carries lists used to match
 * it by MX record or domain, server entries grouped by protocol, and mailbox folder names. The
 * Provider helpers read only the first IMAP or SMTP entry and can copy the folder names into an
 * Account. All fields stay null when their JSON key is absent, so the helpers depend on servers
 * being present.
 */
package com.email.outlookmail.hotmail.data.object;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmailProvidersWrapper {

    /**
     * Null until Gson fills it from the top-level "provider" array; getProviders returns the list
     * itself.
     */
    @SerializedName("provider")
    @Expose
    public List<Provider> provider = null;

    public List<Provider> getProviders() {
        return provider;
    }

    public class Mailboxes {

        @SerializedName("sentmail")
        @Expose
        public String sentmail;
        @SerializedName("drafts")
        @Expose
        public String drafts;
        @SerializedName("starred")
        @Expose
        public String starred;
        @SerializedName("allmail")
        @Expose
        public String allmail;
        @SerializedName("spam")
        @Expose
        public String spam;
        @SerializedName("important")
        @Expose
        public String important;
        @SerializedName("trash")
        @Expose
        public String trash;

    }

    public class Pop {

        @SerializedName("hostname")
        @Expose
        public String hostname;
        @SerializedName("port")
        @Expose
        public Integer port;
        @SerializedName("ssl")
        @Expose
        public Boolean ssl;

    }

    public class Provider {

        /**
         * The hyphenated JSON keys cannot be Java names, so each list is bound through
         * SerializedName.
         */
        @SerializedName("mx-match")
        @Expose
        public List<String> mxMatch = null;
        @SerializedName("domain-match")
        @Expose
        public List<String> domainMatch = null;
        @SerializedName("domain-exclude")
        @Expose
        public List<String> domainExclude = null;
        @SerializedName("servers")
        @Expose
        public Servers servers;
        @SerializedName("mailboxes")
        @Expose
        public Mailboxes mailboxes;

        /**
         * Reads only the first IMAP entry and returns "" when the list is null or empty; servers
         * itself must not be null.
         */
        public String getImapHostName() {
            String hostName = "";
            if (servers.imap != null && !servers.imap.isEmpty()) {
                Imap imap = servers.imap.get(0);
                hostName = imap.hostname;
            }
            return hostName;
        }

        /**
         * Only whether starttls is present is tested, so starttls false still gives 2; a first
         * SMTP entry without the key gives 4, and a null or empty SMTP list gives 2.
         */
        public int getSMTPConnectionType() {
            if (servers.smtp != null && !servers.smtp.isEmpty()) {
                Smtp smtp = servers.smtp.get(0);
                if (smtp.starttls != null) {
                    return 2;
                } else {
                    return 4;
                }
            }
            return 2;
        }

        /**
         * There is no guard here, unlike getImapHostName: a null or empty SMTP list throws.
         */
        public String getSMTPHostName() {
            Smtp smtp = servers.smtp.get(0);
            return smtp.hostname;
        }

        /**
         * The Integer port is unboxed to int, so the first SMTP entry must exist and must carry a
         * port.
         */
        public int getSMTPPort() {
            Smtp smtp = servers.smtp.get(0);
            return smtp.port;
        }

        /**
         * The account's sent folder name alone decides the case: when it is empty and mailboxes
         * exist, all four names are overwritten from the provider, otherwise none are touched.
         */
        public void initAccountFolders(Account account) {
            if (mailboxes != null && TextUtils.isEmpty(account.getFolderNameSent())) {
                account.setFolderNameSent(mailboxes.sentmail);
                account.setFolderNameDraft(mailboxes.drafts);
                account.setFolderNameSpam(mailboxes.spam);
                account.setFolderNameTrash(mailboxes.trash);
            }
        }
    }

    public class Imap {

        @SerializedName("hostname")
        @Expose
        public String hostname;
        @SerializedName("port")
        @Expose
        public Integer port;
        @SerializedName("ssl")
        @Expose
        public Boolean ssl;
        @SerializedName("starttls")
        @Expose
        public Boolean starttls;

    }

    public class Smtp {

        /**
         * This JSON key contains spaces and a dash, so only SerializedName can bind it.
         */
        @SerializedName("hostname - 2")
        @Expose
        public String hostname2;
        @SerializedName("hostname")
        @Expose
        public String hostname;
        @SerializedName("port")
        @Expose
        public Integer port;
        @SerializedName("ssl")
        @Expose
        public Boolean ssl;
        @SerializedName("tls")
        @Expose
        public Boolean tls;
        @SerializedName("starttls")
        @Expose
        public Boolean starttls;

    }

    public class Servers {

        @SerializedName("smtp")
        @Expose
        public List<Smtp> smtp = null;
        @SerializedName("pop")
        @Expose
        public List<Pop> pop = null;
        @SerializedName("imap")
        @Expose
        public List<Imap> imap = null;

    }

}
