package unnamed

/**
 * The values of the sign-in details form: entered names, chosen country and currency (with the
 * currency selector's position) and the uploaded profile photo's URLs. Empty until set.
 */
class SignInDetailsModel {
    var nickName: String = ""
    var userName: String = ""
    var country: String = ""
    var currency: String = ""
    var mode: SelectedOption = SelectedOption.NONE
    var photo: String = ""
    var smallPhoto: String = ""
}
