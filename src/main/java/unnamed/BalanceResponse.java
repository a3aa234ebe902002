package unnamed;

public class BalanceResponse extends BaseResponse {
}
