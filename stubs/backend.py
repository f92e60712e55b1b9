"""Stand-in for the SDK's back end server, which this project can't have.

python3 stubs/backend.py PORT TASKS.json listens on 127.0.0.1:PORT and answers POST /hideAd/list
with {"list": [...]}: the tasks that TASKS.json ({"<appId>": [{"adGroup": "3", "adId": "b1"}]})
holds for the request's appId. Each task is handed out once; an appId it doesn't hold gets [].
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

with open(sys.argv[2]) as file:
    tasks = json.load(file)


class Backend(BaseHTTPRequestHandler):
    def do_POST(self):
        if self.path != "/hideAd/list":
            self.send_error(404)
            return
        app_info = json.loads(self.rfile.read(int(self.headers["Content-Length"])))
        answer = json.dumps({"list": tasks.pop(app_info.get("appId"), [])}).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(answer)))
        self.end_headers()
        self.wfile.write(answer)


HTTPServer(("127.0.0.1", int(sys.argv[1])), Backend).serve_forever()
