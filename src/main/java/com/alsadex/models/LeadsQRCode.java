package com.alsadex.models;

import com.alsadex.Application;
import com.alsadex.dao.DaoSession;
import com.alsadex.dao.LeadsQRCodeDao;
import com.alsadex.dao.LeadsQRCodeFieldsDao;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import de.greenrobot.dao.DaoException;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * How badges are read: type "vcard" or "custom". A custom code must match the validity regex;
 * the content regex (group 1) or the whole text is then Base64-decoded with "encode", decrypted
 * with "encryptName" and split by "separator" into the fields that are in the QR code.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LeadsQRCode {

    private Long id;
    private String type;
    private String format;
    private String encryptName;
    private String validity;
    private Integer validityFlags;
    private String content;
    private Integer contentFlags;
    private Boolean hasLandingPage;
    private String encode;
    private String separator;

    /** Used to resolve relations */
    @JsonIgnore
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @JsonIgnore
    private transient LeadsQRCodeDao myDao;

    @JsonIgnore
    private List<LeadsQRCodeFields> leadsQRCodeFieldsList;

    public LeadsQRCode() {
    }

    public LeadsQRCode(Long id) {
        this.id = id;
    }

    public LeadsQRCode(Long id, String type, String format, String encryptName, String validity, Integer validityFlags, String content, Integer contentFlags, Boolean hasLandingPage, String encode, String separator) {
        this.id = id;
        this.type = type;
        this.format = format;
        this.encryptName = encryptName;
        this.validity = validity;
        this.validityFlags = validityFlags;
        this.content = content;
        this.contentFlags = contentFlags;
        this.hasLandingPage = hasLandingPage;
        this.encode = encode;
        this.separator = separator;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getLeadsQRCodeDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getEncryptName() {
        return encryptName;
    }

    public void setEncryptName(String encryptName) {
        this.encryptName = encryptName;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public Integer getValidityFlags() {
        return validityFlags;
    }

    public void setValidityFlags(Integer validityFlags) {
        this.validityFlags = validityFlags;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getContentFlags() {
        return contentFlags;
    }

    public void setContentFlags(Integer contentFlags) {
        this.contentFlags = contentFlags;
    }

    public Boolean getHasLandingPage() {
        return hasLandingPage;
    }

    public void setHasLandingPage(Boolean hasLandingPage) {
        this.hasLandingPage = hasLandingPage;
    }

    public String getEncode() {
        return encode;
    }

    public void setEncode(String encode) {
        this.encode = encode;
    }

    public String getSeparator() {
        return separator;
    }

    public void setSeparator(String separator) {
        this.separator = separator;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<LeadsQRCodeFields> getLeadsQRCodeFieldsList() {
        if (leadsQRCodeFieldsList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LeadsQRCodeFieldsDao targetDao = daoSession.getLeadsQRCodeFieldsDao();
            List<LeadsQRCodeFields> leadsQRCodeFieldsListNew = targetDao._queryLeadsQRCode_LeadsQRCodeFieldsList(id);
            synchronized (this) {
                if (leadsQRCodeFieldsList == null) {
                    leadsQRCodeFieldsList = leadsQRCodeFieldsListNew;
                }
            }
        }
        return leadsQRCodeFieldsList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetLeadsQRCodeFieldsList() {
        leadsQRCodeFieldsList = null;
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    // KEEP METHODS - put your custom methods here
    /** The QR code settings of the current event: the last row, or an empty instance. */
    public static LeadsQRCode getLeadsQRCode() {
        List<LeadsQRCode> entries = Application.getInstance().getCurrentDaoSession().getLeadsQRCodeDao().loadAll();
        return entries.isEmpty() ? new LeadsQRCode() : entries.get(entries.size() - 1);
    }

    public static String getQRCodeFormat() {
        return getLeadsQRCode().getFormat();
    }

    public static String getQRCodeEncryptName() {
        return getLeadsQRCode().getEncryptName();
    }

    public static String getQRCodeValidity() {
        return getLeadsQRCode().getValidity();
    }

    /** java.util.regex.Pattern flags of the validity regex. */
    public static int getValidityFlag() {
        Integer flags = getLeadsQRCode().getValidityFlags();
        return flags == null ? 0 : flags;
    }

    public static String getQRCodeContent() {
        return getLeadsQRCode().getContent();
    }

    /** java.util.regex.Pattern flags of the content regex. */
    public static int getContentFlag() {
        Integer flags = getLeadsQRCode().getContentFlags();
        return flags == null ? 0 : flags;
    }

    public static Boolean getQRCodeHasLandingPage() {
        return getLeadsQRCode().getHasLandingPage();
    }

    public static String getQRCodeEncode() {
        return getLeadsQRCode().getEncode();
    }

    public static String getQrCodeSeparator() {
        return getLeadsQRCode().getSeparator();
    }

    /** The number of fields a custom QR code carries: those flagged isInQrcode. */
    public static int getQRCodeFieldsCount() {
        int count = 0;
        for (LeadsQRCodeFields field : getLeadsQRCode().getLeadsQRCodeFieldsList()) {
            if (Boolean.TRUE.equals(field.getIsInQrcode())) {
                count++;
            }
        }
        return count;
    }

    /** Sorts by orderDisplay; fields without one go last. */
    public void sortByOrderDisplay(List<LeadsQRCodeFields> fields) {
        Collections.sort(fields, new Comparator<LeadsQRCodeFields>() {
            @Override
            public int compare(LeadsQRCodeFields lhs, LeadsQRCodeFields rhs) {
                int left = lhs.getOrderDisplay() == null ? Integer.MAX_VALUE : lhs.getOrderDisplay();
                int right = rhs.getOrderDisplay() == null ? Integer.MAX_VALUE : rhs.getOrderDisplay();
                return left < right ? -1 : (left == right ? 0 : 1);
            }
        });
    }
    // KEEP METHODS END

}
