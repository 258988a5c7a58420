/*
 * Declares callbacks for help content: a list of HelpHeader titles and a list of HelpContent
 * articles, each with a Field method that takes the Throwable, plus a shared start callback.
 */
package com.pelvenix.operation.api_json.Impview;

import com.pelvenix.operation.api_json.Response.HelpContentListResponse;
import com.pelvenix.operation.api_json.Response.HelpTitleResponse;

import java.util.List;

public interface ImpGetHelpInfo {
    void getHelpinfoStart();

    void getHelpTitle(List<HelpTitleResponse.HelpHeader> listHelp);

    void getHelpTitleField(Throwable throwable);

    void getarticleList(List<HelpContentListResponse.HelpContent> list);

    void getarticleListField(Throwable throwable);


}
